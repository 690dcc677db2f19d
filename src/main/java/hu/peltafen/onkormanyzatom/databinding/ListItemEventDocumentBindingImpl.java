/*
 * Copies an Event.Document's url into the link image and its name into the title. setRelatedLink
 * stores the document, sets dirty bit 0x1 and requests a rebind, while the constructor's
 * invalidateAll sets 0x2. executeBindings copies and clears these bits under the lock and, when
 * either bit is set, reads the document and applies both values. No view is looked up by id, so
 * all three array slots come from the layout's bound views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.data.model.Event;

public class ListItemEventDocumentBindingImpl extends ListItemEventDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemEventDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled: 0 is the root RelativeLayout, 1 is the link image and 2 is the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemEventDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.linkImage.setTag(null);
        // The root is kept only so that its tag can be cleared; nothing is bound to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass even if setRelatedLink is never called, so both views
        // receive null values at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2; the single bound block tests mask
                // 0x3 and therefore runs on this path.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56 is the id for relatedLink, the same id announced in setRelatedLink; any other id is
        // rejected with false.
        if (56 == variableId) {
            setRelatedLink((Event.Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelatedLink(@Nullable Event.Document RelatedLink) {
        // Written before the flag is raised, so the rebind that sees 0x1 reads this document.
        this.mRelatedLink = RelatedLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock; a setRelatedLink arriving during
        // binding sets a new bit and triggers a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String relatedLinkUrl = null;
        hu.peltafen.onkormanyzatom.data.model.Event.Document relatedLink = mRelatedLink;
        java.lang.String relatedLinkName = null;

        // Both tests use mask 0x3, so the first binding and every setRelatedLink take this path. A
        // null document sends a null url to load and a null name to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (relatedLink != null) {
                    // read relatedLink.url
                    relatedLinkUrl = relatedLink.getUrl();
                    // read relatedLink.name
                    relatedLinkName = relatedLink.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The url goes through the util load adapter on a plain ImageView, unlike the
            // PlaceholderImageView load used by the event item.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.linkImage, relatedLinkUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, relatedLinkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relatedLink
        flag 1 (0x2L): null
    flag mapping end*/
}
