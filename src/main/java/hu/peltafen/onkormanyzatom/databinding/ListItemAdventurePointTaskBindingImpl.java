/*
 * Fills a task list row from a Task: the task text goes into the name view, and on a full refresh
 * the icon's elevation is set from a dimension resource. setTask stores the task, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the object lock and
 * updates only the views those bits select, so several changes before one pass cost a single
 * update. Bit 0x1 marks a new task and bit 0x8 a full refresh.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemAdventurePointTaskBindingImpl extends ListItemAdventurePointTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // task_state has no bound expression, so it is found by its id and placed in slot 3 of the
        // views array instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_state, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemAdventurePointTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the root layout, 1 and 2 the icon and name, and 3 the
        // state image listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAdventurePointTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskIcon.setTag(null);
        this.taskName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed; 0x8 alone passes both checks in
                // executeBindings, because 0x8 & 0x9 and 0x8 & 0x8 are both nonzero.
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
        // Any id other than 64, 20 or 60 leaves the binding unchanged and returns false.
        if (64 == variableId) {
            setTask((hu.peltafen.onkormanyzatom.data.model.adventure.Task) variable);
        }
        else if (20 == variableId) {
            setEndDrawable((java.lang.Integer) variable);
        }
        else if (60 == variableId) {
            setStartDrawable((java.lang.Integer) variable);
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
            // Example: after a pass the flags are 0, and setTask makes them 0x1. The next pass
            // then rewrites the name (0x1 & 0x9 is nonzero) but skips the elevation (0x1 & 0x8 is
            // 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setEndDrawable(int EndDrawable) {
        this.mEndDrawable = EndDrawable;
    }
    @Override
    public void setStartDrawable(int StartDrawable) {
        this.mStartDrawable = StartDrawable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskTask = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Task task = mTask;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null task leaves taskTask null, so the name view is given null text.
                if (task != null) {
                    // read task.task
                    taskTask = task.getTask();
                }
        }
        // The elevation depends only on a resource, not on the task, so it is applied only on a
        // full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapterKt.setElevationDependingBinding(this.taskIcon, this.taskIcon.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, taskTask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
