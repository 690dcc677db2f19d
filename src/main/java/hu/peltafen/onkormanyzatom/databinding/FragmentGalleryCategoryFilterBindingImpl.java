/*
 * Implements the gallery category filter binding. Each of the two setters stores its input, sets a
 * dirty bit (0x1 for the adapter, 0x2 for the item decoration) and requests a rebind.
 * executeBindings takes and clears the bits under the instance lock, then pushes the adapter and
 * the decoration into the RecyclerView. On a full invalidation, marked by 0x4, it also turns the
 * SwipeRefreshLayout's refreshing state on. Construction maps the three tagged views, clears their
 * tags and forces a full invalidation, so the first pass runs every binding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class FragmentGalleryCategoryFilterBindingImpl extends FragmentGalleryCategoryFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are captured by id alone; all three slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGalleryCategoryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryCategoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value to 0x4 discards any pending setter bits. Nothing is lost,
                // because 0x4 alone satisfies both the 0x5 and the 0x6 masks in executeBindings.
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
        // Variable ids 3 and 30 match the ids the setters pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable is not part of this layout.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.gallery_category_filter.GalleryCategoryAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.gallery_category_filter.GalleryCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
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
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.gallery_category_filter.GalleryCategoryAdapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;

        // For example, after setItemDecoration alone the flags are 0x2. Since 0x2 & 0x5 is zero,
        // the adapter is not reapplied, while 0x2 & 0x6 is nonzero, so the decoration is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
