/*
 * Binds a RelativeLayout that holds a RecyclerView to two variables, an item-spacing decoration
 * and a problems adapter, and pushes each onto the list through helper functions in
 * BindingAdapterKt. Each setter stores its value, sets one bit in a shared dirty mask under the
 * instance lock and schedules a rebind. executeBindings later takes a snapshot of the mask, clears
 * it and applies only the values whose bits were set. A third bit marks a full rebind, and the
 * constructor requests one so both values are applied on the first pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentNearProblemsBindingImpl extends FragmentNearProblemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.new_problem, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentNearProblemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the view array: root, list and the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNearProblemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot order is fixed by the id map above: slots 0 and 1 are kept privately here, and
        // slots 2 and 3 go to the parent constructor.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit, which replaces the all-ones start
                // value of mDirtyFlags. Field initializers run before this constructor's body, so
                // right after construction the mask is exactly 0x4.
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
        // Accepts only the two ids that the setters report to notifyPropertyChanged; any other id
        // returns false so the caller can tell the variable is not part of this layout.
        if (31 == variableId) {
            setItemSpace((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSpace(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemSpace) {
        this.mItemSpace = ItemSpace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no field
        // change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared inside one lock. A setter racing on another thread
            // therefore either lands before the snapshot and is applied in this pass, or sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemSpace = mItemSpace;
        hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter adapter = mAdapter;

        // Mask 0x6 means adapter or full rebind, and 0x5 means decoration or full rebind. Example:
        // after the first pass, setAdapter leaves the mask at 0x2. 0x2 & 0x6 rebinds the adapter,
        // while 0x2 & 0x5 is zero, so the decoration is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.mboundView1, itemSpace);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSpace
        flag 1 (0x2L): adapter
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
