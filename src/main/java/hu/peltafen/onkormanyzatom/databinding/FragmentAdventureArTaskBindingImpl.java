/*
 * Fills the title and lead TextViews from the bound Task's getTask and getDescription values.
 * setTask stores the task, sets bit 0x1 and schedules executeBindings, while invalidateAll sets
 * 0x2. Either bit makes both texts be read again, and a null task clears both. No fields of the
 * Task are observed, so changing a Task in place does not refresh the views until setTask or
 * invalidateAll runs again.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventureArTaskBindingImpl extends FragmentAdventureArTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by id. Slots 0 to 2, the root, title and lead, are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_ar, 3);
        sViewsWithIds.put(R.id.ar_image, 4);
        sViewsWithIds.put(R.id.start_label, 5);
    }

    public FragmentAdventureArTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdventureArTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is passed because nothing inside the Task is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears lookup tags only on the tagged views; the views found by id carry no binding tag.
        this.lead.setTag(null);
        this.scrollContent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidate bit alone, before the
                // first pass.
                mDirtyFlags = 0x2L;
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
        // Only the id that setTask notifies is accepted. Any other id returns false.
        if (64 == variableId) {
            setTask((hu.peltafen.onkormanyzatom.data.model.adventure.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so the next pass updates both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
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
            // Reading and clearing together keeps any bit set after this point for the following
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String taskTask = null;
        java.lang.String taskDescription = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Task task = mTask;

        // 0x3 covers the task bit and the invalidate bit. For example, after setTask the flags are
        // 0x1 and 0x1 & 0x3 = 1, so both getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.task
                    taskTask = task.getTask();
                    // read task.description
                    taskDescription = task.getDescription();
                }
        }
        // Checks the same mask again, so the texts are written only on a pass in which they were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, taskDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, taskTask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
