/*
 * Keeps the image card in step with its url. setUrl and invalidateAll record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies only the affected updates. Bit 0x1 marks a new url and triggers an image
 * load; bit 0x2, set by invalidateAll, also reapplies the card's elevation from the
 * default_elevation dimension.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemArticleImageBindingImpl extends ListItemArticleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemArticleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots; index 0 becomes the card and index 1 the image, as
        // the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemArticleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            );
        card.setTag(null);
        image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only the full-rebind bit. Dropping a pending
                // 0x1 is harmless because the 0x3 test in executeBindings covers 0x2 too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id maps to the url; any other id returns false, so the caller knows
        // the value was not consumed.
        if (70 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Marks just the url bit, so the next pass reloads the image but skips the elevation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a set that arrives during the pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        float elevationDefaultDpCardviewDefaultElevation = 0.0f;

        if ((dirtyFlags & 0x2L) != 0) {

                // read card.getResources().getDimension(R.dimen.default_elevation)
                elevationDefaultDpCardviewDefaultElevation = card.getResources().getDimension(R.dimen.default_elevation);
                // read BindingAdapterKt.setElevationDependingBinding(card, card.getResources().getDimension(R.dimen.default_elevation))
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(card, elevationDefaultDpCardviewDefaultElevation);
        }
        // Example: after setUrl alone the flags are 0x1, so 0x1 & 0x2 is 0 and only this load
        // runs; after invalidateAll the flags are 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            // read PlaceholderImageViewKt.load(image, url)
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(image, url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
