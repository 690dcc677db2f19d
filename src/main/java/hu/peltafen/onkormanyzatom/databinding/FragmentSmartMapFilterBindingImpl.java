/*
 * Binds a category adapter and an item decoration to the RecyclerView of the smart-map filter
 * layout. Each setter records a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings takes and clears the bits and calls the adapter and decoration helpers only for
 * what those bits select. The container, label and checkbox are reached by ID only and receive no
 * bound values. Construction ends with invalidateAll, whose full-rebind bit makes the first pass
 * apply both values.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentSmartMapFilterBindingImpl extends FragmentSmartMapFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are looked up by ID into slots 2 to 4. Slots 0 and 1, the root and the
        // RecyclerView, are found by tag, which gives five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accept_ecard_container, 2);
        sViewsWithIds.put(R.id.accept_tv, 3);
        sViewsWithIds.put(R.id.filter_ecard, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentSmartMapFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must cover the highest index in sViewsWithIds, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSmartMapFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the list that both bound values target. It has no public field and is
        // reached only through mboundView1.
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is kept, and it matches both masks used in
                // executeBindings.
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
        // Ids 3 and 30 match the ids passed to notifyPropertyChanged below. Other ids return
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0 is tested through mask 0x5 and bit 1 through mask 0x6.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that the adapter property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change and no bit is set from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during the
            // pass leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        // A full rebind leaves the flags at 0x4, and both 0x4 & 0x5 and 0x4 & 0x6 are nonzero, so
        // the adapter and the decoration are both set. After only setItemDecoration the flags are
        // 0x2, so only the decoration is set.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null adapter is passed on unchanged, and the helper decides what to do with it.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.mboundView1, itemDecoration);
        }
    }
    // bit 0: adapter, bit 1: itemDecoration, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
