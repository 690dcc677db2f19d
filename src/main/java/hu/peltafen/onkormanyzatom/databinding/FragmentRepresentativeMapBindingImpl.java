/*
 * Implements the representative map binding. It pushes two variables, the adapter and the item
 * decoration, into the cards RecyclerView, and applies the switch container's elevation once per
 * full invalidate. Each setter marks one dirty bit and requests a rebind, and executeBindings
 * applies only the changed values through the app's binding adapters. No observable fields are
 * registered, so changes inside the adapter or decoration objects never trigger a rebind on their
 * own.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentRepresentativeMapBindingImpl extends FragmentRepresentativeMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0–2 come from the root and the tagged bound views, and slots 3–6 come from these
        // ids. That gives the 7 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_switcher, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.switch_icon, 5);
        sViewsWithIds.put(R.id.marker_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRepresentativeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRepresentativeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ViewSwitcher) bindings[3]
            );
        this.cardsRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is contained in masks 0x5, 0x6 and 0x4, so a full pass reapplies the
                // adapter, the decoration (even when null) and the elevation.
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
        // Id 3 selects the adapter and id 30 selects the item decoration. Any other id returns
        // false and stores nothing.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.representative_map.RepresentativeAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.representative_map.RepresentativeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Marks flag 0 (0x1), so only the adapter block, mask 0x5, runs on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // Marks flag 1 (0x2), so only the decoration block, mask 0x6, runs on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter called during the pass
        // schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.representative_map.RepresentativeAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

        // Adapter changed or full invalidate. Example: after setAdapter alone the flags are 0x1,
        // and 0x1 & 0x5 is nonzero while 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.cardsRecycler, adapter);
        }
        // Decoration changed or full invalidate. The value is read once into a local, so this pass
        // uses one consistent reference.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.cardsRecycler, itemDecoration);
        }
        // The elevation depends on no variable, so it is applied only on a full invalidate.
        // getDimension returns the default_elevation resource converted to pixels.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.viewSwitch, this.viewSwitch.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): null
    flag mapping end*/
}
