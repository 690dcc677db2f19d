/*
 * Binds a layout whose root is a RelativeLayout holding a SwipeRefreshLayout, a RecyclerView and
 * an empty-state TextView to a gallery adapter variable. setAdapter records the change as bit 0x2
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits under
 * the instance lock, then applies only the binding adapters whose bits are set. Bit 0x4 marks a
 * full invalidation, which also switches the refresh indicator on.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class FragmentGalleriesBindingImpl extends FragmentGalleriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The empty text has an id but no binding expression, so mapBindings is told to put it in
        // slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.empty_text, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGalleriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGalleriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, before the first rebind is
        // scheduled.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags: the 0x4 bit alone makes executeBindings
                // rerun every binding, including the adapter one through the 0x6 mask.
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
        if (31 == variableId) {
            setItemSpace((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSpace(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemSpace) {
        this.mItemSpace = ItemSpace;
    }
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x6L) != 0) {
                // This runs when the adapter bit 0x2 or the full bit 0x4 is set. For example,
                // flags of 0x2 after a later setAdapter rebind only the adapter and leave the
                // refresh indicator alone.
                BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
