/*
 * Binds the activity_adventure_point_detail layout. It fills the three view fields, loads the
 * current Point's headline image into the image view in slot 1, and gives back a default
 * elevation. The private constructor casts the five mapped slots, clears the tags on back, the
 * root and the image view, and marks everything dirty. setPoint sets bit 0 and invalidateAll sets
 * bit 1. executeBindings takes and clears both bits under this object's monitor and runs each
 * binding only when its bits were set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ActivityAdventurePointDetailBindingImpl extends ActivityAdventurePointDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two ids are mapped. Slots 0 to 2 hold the root, the image view and back, which have
        // no entry here.
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final PlaceholderImageView mboundView1;

    public ActivityAdventurePointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the three views without an id entry plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAdventurePointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags of the three views that have no id entry, before the first bind.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 covers both bindings, and a bare setPoint never sets it.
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
        // 47 is the id that setPoint reports through notifyPropertyChanged. Other ids return false
        // without changing anything.
        if (47 == variableId) {
            setPoint((hu.peltafen.onkormanyzatom.data.model.adventure.Point) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoint(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Point Point) {
        // The point is stored before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new value.
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // The point is read once per pass, and a null point sends null to load.
        hu.peltafen.onkormanyzatom.data.model.adventure.Point point = mPoint;
        java.lang.String pointHeadlineImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (point != null) {
                    // read point.headlineImage
                    pointHeadlineImage = point.getHeadlineImage();
                }
        }
        // The elevation depends only on bit 1, so it is applied after invalidateAll but not after
        // setPoint. With flags 0x1, 0x1 & 0x2 = 0 skips the elevation, while 0x1 & 0x3 = 1 still
        // reloads the image.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            PlaceholderImageViewKt.load(this.mboundView1, pointHeadlineImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): null
    flag mapping end*/
}
