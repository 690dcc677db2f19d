/*
 * Concrete binding for fragment_smart_map. It collects fifteen views, keeps an unnamed category
 * RecyclerView as mboundView4, and pushes four variables onto two lists through BindingAdapterKt:
 * the city card adapter and decoration onto cardsRecycler, and the category adapter and spacing
 * onto mboundView4. Each setter sets one bit in mDirtyFlags under the instance lock and requests a
 * rebind; executeBindings takes and clears the bits and runs only the calls whose inputs changed.
 * A fifth bit, set by invalidateAll, reruns all of them and is the only bit that applies the
 * default elevation to filterExtraLabelCard and viewSwitch.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSmartMapBindingImpl extends FragmentSmartMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are placed at indices 5 to 14. Indices
        // 0 to 4 hold the root and the four views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.view_switcher, 5);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.map, 6);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.search, 7);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.sort_btn, 8);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.switch_icon, 9);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.content_overlay, 10);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.bottom_content, 11);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.accept_ecard_container, 12);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.accept_tv, 13);
        sViewsWithIds.put(hu.peltafen.onkormanyzatom.R.id.filter_ecard, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public FragmentSmartMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSmartMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view at that index; for example, index 3 is the
        // CardView passed as filterExtraLabelCard and index 2 the ConstraintLayout passed as
        // viewSwitch. Zero local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ViewSwitcher) bindings[5]
            );
        // Tags are cleared only on the views at indices 0 to 4, the root and the views with
        // bindings.
        this.cardsRecycler.setTag(null);
        this.filterExtraLabelCard.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.viewSwitch.setTag(null);
        // Links this binding to root so it can be looked up from that view.
        setRootTag(root);
        // Without this, the elevation block in executeBindings, which needs bit 0x10, would not
        // run after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings, so one pass rebinds all four
                // variables and both elevations.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x10 from invalidateAll before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15, 13, 3 and 30 match the ones the setters pass to notifyPropertyChanged. Ids 3 and
        // 30 are also what FragmentSelectModuleBindingImpl uses for its adapter and item
        // decoration. Unknown ids return false.
        if (15 == variableId) {
            setCategorySpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (13 == variableId) {
            setCategoryAdapter((hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one pattern: store the field, set their bit under the lock (0x1
     * here, then 0x2, 0x4 and 0x8 for the next three), notify listeners of the variable id, then
     * schedule a rebind.
     */
    public void setCategorySpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration CategorySpace) {
        this.mCategorySpace = CategorySpace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCategoryAdapter(@Nullable hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter CategoryAdapter) {
        this.mCategoryAdapter = CategoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // The copy and reset happen together under the lock, so bits set by a setter during the
        // calls below wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released; a setter may already have stored a newer
        // value, and its bit makes the next pass apply that value again.
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration categorySpace = mCategorySpace;
        hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter categoryAdapter = mCategoryAdapter;
        hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

        // With setCategoryAdapter and setAdapter called before one pass, the flags are 0x6. 0x6 &
        // 0x14 is 0x4, so this call runs. 0x6 & 0x18 and 0x6 & 0x10 are 0, so the decoration and
        // elevation calls are skipped. 0x6 & 0x12 runs the category adapter, and 0x6 & 0x11 skips
        // the category spacing.
        if ((dirtyFlags & 0x14L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.cardsRecycler, adapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.cardsRecycler, itemDecoration);
        }
        // Only the invalidate bit reaches this block, so default_elevation is read through
        // getDimension as a pixel value and reapplied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.filterExtraLabelCard, this.filterExtraLabelCard.getResources().getDimension(hu.peltafen.onkormanyzatom.R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.viewSwitch, this.viewSwitch.getResources().getDimension(hu.peltafen.onkormanyzatom.R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // mboundView4 has no public field, so the category list's adapter and spacing reach it
            // only through these two calls.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.mboundView4, categoryAdapter);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.mboundView4, categorySpace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categorySpace
        flag 1 (0x2L): categoryAdapter
        flag 2 (0x4L): adapter
        flag 3 (0x8L): itemDecoration
        flag 4 (0x10L): null
    flag mapping end*/
}
