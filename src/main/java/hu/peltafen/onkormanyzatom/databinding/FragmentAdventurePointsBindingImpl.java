/*
 * Binds the adventure points layout: it sets the list adapter on the recycler view and, on a full
 * rebind, gives four overlay views the default elevation. setAdapter raises bit 0x1 in mDirtyFlags
 * under a lock and requests a rebind. executeBindings takes and clears the mask and updates only
 * what the set bits cover. The constructor maps nine slots, passes them to the base-class fields,
 * and calls invalidateAll so the first pass applies both the elevations and the adapter.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventurePointsBindingImpl extends FragmentAdventurePointsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The switcher, the map and the switch container are found by id into slots 6, 7 and 8.
        // Slots 0 to 5 come from views that the layout marks for binding.
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.switch_container, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public FragmentAdventurePointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.maps.MapView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.switchList.setTag(null);
        this.switchMap.setTag(null);
        this.thumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks in executeBindings (0x4 and 0x5), so a full rebind applies
                // the elevations and the adapter.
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
        // Ids 3 and 30 select adapter and itemDecoration. Any other id returns false.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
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
            // The mask is taken and cleared under the lock, so bits that setters raise during this
            // pass remain for the next one.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter adapter = mAdapter;

        // Runs only on a full rebind. Each view reads default_elevation from its own resources.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.switchList, this.switchList.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.switchMap, this.switchMap.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.thumb, this.thumb.getResources().getDimension(R.dimen.default_elevation));
        }
        // Example: after setAdapter the mask is 0x1. Since 0x1 & 0x4 is zero the elevations are
        // left alone, while 0x1 & 0x5 is nonzero, so the adapter is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
