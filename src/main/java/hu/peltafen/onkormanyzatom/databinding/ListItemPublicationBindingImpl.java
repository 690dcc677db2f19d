/*
 * Concrete binding for list_item_publication: it keeps the views found in the inflated layout and
 * records pending changes as bits in mDirtyFlags. On each binding pass it copies a Publication's
 * title and image into the text and image views. setPublication and setVariable set a bit and ask
 * for a rebind, and invalidateAll marks the constant part dirty. executeBindings reads and clears
 * the bits under the object's lock, then updates only the views whose inputs changed. mDirtyFlags
 * is the state all these methods share, and each access to it synchronizes on the binding itself.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemPublicationBindingImpl extends ListItemPublicationBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemPublicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, and the private constructor reads slots 0 to 3 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPublicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the image and slot 1 is its card. Passing 0 means no observable fields are
        // tracked, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so the first pass reads the
                // publication too, even while it is still null.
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
        // Any id other than the publication's returns false, so the caller learns that this layout
        // does not declare that variable.
        boolean variableSet = true;
        // 52: binding id of the publication variable
        if (52 == variableId) {
            setPublication((hu.peltafen.onkormanyzatom.data.model.Publication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPublication(@Nullable hu.peltafen.onkormanyzatom.data.model.Publication Publication) {
        this.mPublication = Publication;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the title and image but skips the
            // elevation, because 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setPublication during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String publicationTitle = null;
        hu.peltafen.onkormanyzatom.data.model.Publication publication = mPublication;
        java.lang.String publicationImage = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null publication, both strings stay null and are handed on as null to the
                // image loader and the text view.
                if (publication != null) {
                    // read publication.title
                    publicationTitle = publication.getTitle();
                    // read publication.image
                    publicationImage = publication.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, publicationImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, publicationTitle);
        }
        // Runs only when 0x2 is set, that is after invalidateAll; getDimension turns
        // R.dimen.default_elevation into pixels.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publication
        flag 1 (0x2L): null
    flag mapping end*/
}
