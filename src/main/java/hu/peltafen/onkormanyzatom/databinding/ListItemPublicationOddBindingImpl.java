/*
 * Binds one Publication to a list row, showing its title, image and creation date and giving the
 * two cards their elevations. The constructor resolves the inflated views into a ten-slot array,
 * keeps the ones it needs, and marks everything dirty so that a first binding pass is scheduled.
 * setPublication raises bit 0x1 and invalidateAll raises bit 0x2. executeBindings copies and
 * clears that mask, pushes the model's values when either bit is set, and applies elevations only
 * when 0x2 is set. The dirty mask, guarded by the instance lock, is the only state shared between
 * the setters, the rebind requests and the binding pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemPublicationOddBindingImpl extends ListItemPublicationOddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are placed in slots 6 to 9, after the bound views
        // in slots 0 to 5, so that mapBindings can put them into the bindings array at these
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_shadow_guide, 6);
        sViewsWithIds.put(R.id.card_shadow_guide, 7);
        sViewsWithIds.put(R.id.headline_container, 8);
        sViewsWithIds.put(R.id.shadow, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView5;

    public ListItemPublicationOddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array, one slot for each index from 0 to 9 used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemPublicationOddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view is held in a field, and setRootTag then marks
        // the root so the binding can later be looked up from it.
        this.date.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The constructor ends by requesting a full rebind, so the row is filled even if
        // setPublication is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, but a pending 0x1 is not lost in effect:
                // executeBindings tests the model views against 0x3, so 0x2 alone refreshes
                // everything.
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
        // Only id 52 is accepted and routed to setPublication; any other id leaves the binding
        // unchanged and returns false.
        if (52 == variableId) {
            setPublication((hu.peltafen.onkormanyzatom.data.model.Publication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and only the flag update is synchronized; the views
     * change on the next scheduled pass, not in this call.
     */
    public void setPublication(@Nullable hu.peltafen.onkormanyzatom.data.model.Publication Publication) {
        this.mPublication = Publication;
        synchronized(this) {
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
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a setter that runs during the pass
            // raises a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title1 = null;
        java.lang.String image = null;
        long created = 0;
        hu.peltafen.onkormanyzatom.data.model.Publication publication = mPublication;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null publication, title and image stay null and created stays 0, so the
                // views are overwritten rather than keeping an earlier row's data.
                if (publication != null) {
                    // read publication.title
                    title1 = publication.getTitle();
                    // read publication.image
                    image = publication.getImage();
                    // read publication.created
                    created = publication.getCreated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after only setPublication the snapshot is 0x1: this block runs and the
            // elevation block below is skipped.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, created);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView5, image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title1);
        }
        // Elevations depend on no variable, so only the full-invalidation bit triggers them, at
        // first bind or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.dp_20));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publication
        flag 1 (0x2L): null
    flag mapping end*/
}
