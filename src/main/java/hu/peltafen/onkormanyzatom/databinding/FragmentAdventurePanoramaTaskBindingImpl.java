/*
 * Shows a task's text as the title of the panorama task layout, while the lead, start area, image
 * and start label are only looked up. setTask stores the task, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets 0x2. executeBindings clears the flags under the lock. If either
 * bit was set, it writes task.getTask() into the title.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventurePanoramaTaskBindingImpl extends FragmentAdventurePanoramaTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are reached by id; slots 0 (root container) and 1 (title) are found by
        // tag instead.
        sViewsWithIds.put(R.id.lead, 2);
        sViewsWithIds.put(R.id.start, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.start_label, 5);
    }

    public FragmentAdventurePanoramaTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 title, 2 lead, 3 start, 4 image, 5 start label; the casts below
        // follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePanoramaTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.scrollContent.setTag(null);
        // Only the root and the title lose their lookup tags, since they are the two views located
        // by tag.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards bit 0x1, which is harmless because both bits lead to the
                // same title update.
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
        // Variable id 64 is the only one handled; it goes to setTask, and any other id returns
        // false.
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
            // Reading and clearing in one locked step keeps a concurrent setTask from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String taskTask = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Task task = mTask;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null task sets the title to null instead of skipping the update.
                if (task != null) {
                    // read task.task
                    taskTask = task.getTask();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, taskTask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
