/*
 * Binds the questionnaires screen by locating its views and passing an adapter and an item
 * decoration to the recycler view through BindingAdapterKt. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits
 * under the object's lock and applies only the changed values. The constructor marks a full
 * invalidation, so the first pass applies both the adapter and the decoration.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class FragmentQuestionnairesBindingImpl extends FragmentQuestionnairesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that are found by id need an entry here; the root and the recycler view, at
        // indices 0 and 1, are located by their tags instead.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentQuestionnairesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array as root at 0, recycler view at 1, swipe refresh at
        // 2 and empty text at 3, and the casts in the next constructor depend on these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnairesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full rebind, and executeBindings tests it together with
                // each variable's own bit, so this one bit refreshes both the adapter and the
                // decoration.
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
        // Each id leads to a setter that casts the value, so a value of the wrong type throws
        // ClassCastException while a null passes through; an unmatched id makes the method return
        // false.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesAdapter) variable);
        }
        else if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesViewModel) variable);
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
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesViewModel ViewModel) {
        // Only stores the value; no dirty bit is set, no rebind is requested, and executeBindings
        // does not read this field.
        this.mViewModel = ViewModel;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;
        // 0x9 is the adapter bit 0x1 or the full-rebind bit 0x8; after setAdapter alone the flags
        // are 0x1, so only this branch runs.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        // 0xc combines the decoration bit 0x4 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): itemDecoration
        flag 3 (0x8L): null
    flag mapping end*/
}
