/*
 * Binds the adventures layout's adapter, item decoration and progress flag to its views. Each
 * setter sets its own bit (0x1, 0x2 or 0x4) and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings takes a snapshot of the flags and sends each value through a project binding
 * adapter. The adapter and decoration go to the RecyclerView, and the progress flag controls the
 * visibility of a RelativeLayout. Only on a full bind is the swipe-refresh layout told it is
 * refreshing.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventuresBindingImpl extends FragmentAdventuresBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the progress bar is found by id without a binding; it takes slot 4, after bound
        // slots 0 to 3.
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public FragmentAdventuresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAdventuresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Slots 0, 2 and 3 are bound but not exposed by the base class, so this class keeps
        // private references to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit, above the three variable bits; every update mask below
                // includes it.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 50 and 30 route to the three setters; any other id returns false.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresAdapter) variable);
        }
        else if (50 == variableId) {
            setProgress((java.lang.Boolean) variable);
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
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        // Stored before bit 0x2 is set, so the requested rebind reads this value.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so only the setters or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresAdapter adapter = mAdapter;
        java.lang.Boolean progress = mProgress;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        // Mask 0x9 is the adapter bit 0x1 plus the full-bind bit 0x8; the adapter is applied to
        // the RecyclerView in slot 2.
        if ((dirtyFlags & 0x9L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.mboundView2, adapter);
        }
        // Mask 0xc is the decoration bit 0x4 plus 0x8, so a new decoration is passed to the same
        // RecyclerView.
        if ((dirtyFlags & 0xcL) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.mboundView2, itemDecoration);
        }
        // Mask 0xa is 0x2 plus 0x8; after setProgress(true) the flags are 0x2, this test gives 2,
        // and 0x2 & 0x9 and 0x2 & 0xc are both 0, so only this visibility update runs.
        if ((dirtyFlags & 0xaL) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView3, progress);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The constant true is sent only on a full bind; later setter calls never reach this
            // line.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
