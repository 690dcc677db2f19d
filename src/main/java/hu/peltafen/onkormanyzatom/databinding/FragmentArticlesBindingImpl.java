/*
 * Binds the articles layout, a RelativeLayout root holding a SwipeRefreshLayout, a RecyclerView
 * and an empty-state TextView, to an ArticlesAdapter and a SpaceItemDecoration. Setters mark bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots those bits and applies only the
 * affected adapter, decoration or refreshing state through BindingAdapterKt. The constructor must
 * call invalidateAll last so the first pass binds every value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.articles.ArticlesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public class FragmentArticlesBindingImpl extends FragmentArticlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // empty_text has no binding expression, so it is found by id and stored at index 3. Its
        // tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.empty_text, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentArticlesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 the RelativeLayout root, 1 the SwipeRefreshLayout, 2 the
        // RecyclerView, and 3 the id-only empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentArticlesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Clears only the tags mapBindings used to find the tagged views.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies adapter, decoration and
        // refreshing state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit is tested by every branch of
            // executeBindings and so covers any per-variable bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 goes to setAdapter and id 30 to setItemDecoration. Any other id returns false. A
        // value of the wrong class throws at the cast.
        if (3 == variableId) {
            setAdapter((ArticlesAdapter) variable);
        } else if (30 == variableId) {
            // The cast requires a SpaceItemDecoration, not just any ItemDecoration.
            setItemDecoration((SpaceItemDecoration) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ArticlesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, so observers and setVariable stay
        // in step.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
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
        // Takes and zeroes the flags under one lock; bits set by a setter during this pass wait
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticlesAdapter adapter = mAdapter;
        SpaceItemDecoration itemDecoration = mItemDecoration;

        // 0x1: adapter, 0x2: item decoration, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, with flags 0x2 after only setItemDecoration, 0x2 & 0x5 is zero and the
            // adapter is kept, while 0x2 & 0x6 rebinds the decoration.
            BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind turns refreshing on; the setters never change it.
            BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
}
