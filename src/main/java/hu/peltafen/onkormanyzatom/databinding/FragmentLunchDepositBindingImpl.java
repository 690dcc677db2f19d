/*
 * Applies the lunch deposit bindings: an adapter and an item decoration for the lunch list, and a
 * fixed elevation on three containers. Each setter records a dirty bit and requests a rebind.
 * executeBindings then clears the bits and runs only the blocks they reach: 0x1 is the decoration,
 * 0x2 the adapter and 0x4 full invalidation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentLunchDepositBindingImpl extends FragmentLunchDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings finds all five views through the layout's binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    public FragmentLunchDepositBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLunchDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.highSchool.setTag(null);
        this.lunch.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menus.setTag(null);
        this.other.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which matches every block in executeBindings on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means at least one dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 33 match those the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (4 == variableId) {
            setAdapterSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (33 == variableId) {
            setLunchAdapter((hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1. Example: calling this alone gives flags 0x1, so only the 0x5 block runs,
     * and the adapter and elevations stay as they are.
     */
    public void setAdapterSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration AdapterSpace) {
        this.mAdapterSpace = AdapterSpace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2 triggers only the 0x6 adapter block.
     */
    public void setLunchAdapter(@Nullable hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchAdapter LunchAdapter) {
        this.mLunchAdapter = LunchAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration adapterSpace = mAdapterSpace;
        hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchAdapter lunchAdapter = mLunchAdapter;

        // Only a full invalidation reaches this block, so the default_elevation dimension is read
        // and applied on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.highSchool, highSchool.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.menus, menus.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.other, other.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0x6 is an adapter change or full invalidation; a null adapter is passed through as it
        // is.
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.lunch, lunchAdapter);
        }
        // 0x5 is a decoration change or full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.lunch, adapterSpace);
        }
    }

    /* flag mapping
        flag 0 (0x1L): adapterSpace
        flag 1 (0x2L): lunchAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
