/*
 * Implements the information-link row binding: it copies the bound InformationLink's image URL and
 * title into the row views. setInformationLink stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock. When either
 * the model bit or the full-refresh bit is set, it loads the image URL through the app's load
 * adapter and sets the title text. A null model leaves both values null, and they are still pushed
 * to the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemInformationLinkBindingImpl extends ListItemInformationLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemInformationLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 3 covers the root at index 0, the image at 1 and the title at 2,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemInformationLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Once each bound view is captured into a field, its tag is cleared.
        this.linkImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass write both views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is absorbed into the full
                // refresh. executeBindings treats the full refresh as covering the model too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the model bit or the full refresh, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 belongs to this layout. Any other id leaves the binding untouched and returns
        // false, so callers can tell the variable was not taken.
        if (28 == variableId) {
            setInformationLink((hu.peltafen.onkormanyzatom.data.model.InformationLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInformationLink(@Nullable hu.peltafen.onkormanyzatom.data.model.InformationLink informationLink) {
        this.mInformationLink = informationLink;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It is set under the lock so it can't be lost
            // while executeBindings is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter racing this pass sets a
            // fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String informationLinkImageUrl = null;
        java.lang.String informationLinkTitle = null;
        hu.peltafen.onkormanyzatom.data.model.InformationLink informationLink = mInformationLink;

        // Mask 0x3 matches a new model (0x1) or a full refresh (0x2). For example, calling
        // setInformationLink right after construction gives flags 0x3, and both views are
        // rewritten once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (informationLink != null) {
                    // read informationLink.imageUrl
                    informationLinkImageUrl = informationLink.getImageUrl();
                    // read informationLink.title
                    informationLinkTitle = informationLink.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.linkImage, informationLinkImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, informationLinkTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): informationLink
        flag 1 (0x2L): null
    flag mapping end*/
}
