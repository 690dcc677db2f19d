/*
 * Binds a SwipeRefreshLayout-wrapped RecyclerView to an adapter and an item decoration, and starts
 * the refresh indicator on a full rebind. Each setter stores its value, ORs its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the object lock, then calls
 * the BindingAdapterKt helpers whose masks match. Bit 0x4 comes only from invalidateAll, which the
 * constructor calls, so the first pass sets both values and turns refreshing on.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.utility.main.UtilityMainAdapter;

public class FragmentUtilityMainBindingImpl extends FragmentUtilityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The empty text is found by id into slot 3. The other slots hold the root (0), the
        // SwipeRefreshLayout (1) and the RecyclerView (2), matching the casts below.
        sViewsWithIds.put(R.id.empty_text, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUtilityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUtilityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // emptyText gets no tag reset here, since it was located through sViewsWithIds rather than
        // through a tag.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 or 0x2, but the masks 0x5 and 0x6 each contain
                // 0x4, so both values are still applied on the next pass.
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
        // These ids match the ones setAdapter (3) and setItemDecoration (30) pass to
        // notifyPropertyChanged. Any other id returns false.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.utility.main.UtilityMainAdapter) variable);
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
    public void setAdapter(@Nullable UtilityMainAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // This only schedules executeBindings, so setting the adapter and the decoration back to
        // back yields one pass with flags 0x3.
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter racing this pass leaves its bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.utility.main.UtilityMainAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
        // Refreshing is switched on only for a full rebind. For example, a later setAdapter gives
        // flags 0x1, and 0x1 & 0x4 is 0, so the indicator is left as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): null
    flag mapping end*/
}
