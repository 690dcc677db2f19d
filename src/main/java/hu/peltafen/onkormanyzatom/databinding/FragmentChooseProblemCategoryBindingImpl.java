/*
 * Binds the problem-category chooser layout, a RelativeLayout root with a RecyclerView and an
 * id-only title, to an adapter and a spacing decoration. Each setter sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, then reapplies
 * only the affected values to the RecyclerView through BindingAdapterKt. The constructor calls
 * invalidateAll last so the first pass applies both values.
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

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ProblemCategoryAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public class FragmentChooseProblemCategoryBindingImpl extends FragmentChooseProblemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title has no binding expression, so it is found by id at index 2 and passed to the
        // parent with its tag untouched.
        sViewsWithIds.put(R.id.title, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public FragmentChooseProblemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 the root, 1 the RecyclerView from its tag, 2 the title from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentChooseProblemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is covered by both masks in executeBindings, so adapter and
            // decoration are both reapplied.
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
        // Id 31 maps to setItemSpace and id 3 to setAdapter. Any other id returns false, and a
        // value of the wrong class throws at the cast.
        if (31 == variableId) {
            setItemSpace((SpaceItemDecoration) variable);
        } else if (3 == variableId) {
            setAdapter((ProblemCategoryAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemSpace(@Nullable SpaceItemDecoration ItemSpace) {
        this.mItemSpace = ItemSpace;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id setVariable maps to this setter, then defers the RecyclerView update to
        // executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ProblemCategoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock the setters use keeps a concurrent set from
            // being dropped.
            mDirtyFlags = 0;
        }
        SpaceItemDecoration itemSpace = mItemSpace;
        ProblemCategoryAdapter adapter = mAdapter;

        // 0x1: item space, 0x2: adapter, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, after only setItemSpace the flags are 0x1: 0x1 & 0x6 is zero so the
            // adapter is kept, and 0x1 & 0x5 rebinds the decoration.
            BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // No refreshing state exists here, so a full rebind only reapplies the adapter and the
            // decoration.
            BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemSpace);
        }
    }
}
