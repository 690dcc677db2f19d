/*
 * Binds the adventure point detail layout: it shows the point's name and description in two text
 * views and sets the images adapter on the images list. Both setters and invalidateAll raise bits
 * in mDirtyFlags under a lock and then request a rebind. executeBindings later takes and clears
 * that mask and updates only the views whose bits are set. The constructor maps the inflated views
 * into six slots and fills the base-class fields from them. It ends with a full invalidation, so
 * the first pass applies everything.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventurePointDetailBindingImpl extends FragmentAdventurePointDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These layout ids are looked up into slots 4 and 5. The constructor passes those slots on
        // as the LinearLayout and ConstraintLayout fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 4);
        sViewsWithIds.put(R.id.images_container, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAdventurePointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 hold the root scroll view and the bound views, and 4 and 5 hold the
        // two ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.description.setTag(null);
        this.images.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Bit 0x4 alone makes both mask tests in
                // executeBindings pass, because 0x6 and 0x5 each contain it.
                mDirtyFlags = 0x4L;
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
        // 26 selects imagesAdapter and 47 selects point. Any other id returns false, which tells
        // the caller this layout has no such variable.
        if (26 == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.adventure.point_detail.AdventureImagesAdapter) variable);
        }
        else if (47 == variableId) {
            setPoint((hu.peltafen.onkormanyzatom.data.model.adventure.Point) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.adventure.point_detail.AdventureImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPoint(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Point Point) {
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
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
            dirtyFlags = mDirtyFlags;
            // The mask is taken and cleared under the lock. A setter that runs during this pass
            // then sets its bit again for the next pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String pointName = null;
        hu.peltafen.onkormanyzatom.view.adventure.point_detail.AdventureImagesAdapter imagesAdapter = mImagesAdapter;
        java.lang.String pointDescription = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Point point = mPoint;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null point leaves name and description null, and null is then passed to both
                // text views.
                if (point != null) {
                    // read point.name
                    pointName = point.getName();
                    // read point.description
                    pointDescription = point.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, pointDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pointName);
        }
        // Example: after only setPoint the mask is 0x2. Since 0x2 & 0x6 is nonzero the texts are
        // updated, but 0x2 & 0x5 is zero, so the adapter is not applied again.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imagesAdapter
        flag 1 (0x2L): point
        flag 2 (0x4L): null
    flag mapping end*/
}
