/*
 * Connects the QR-task fragment layout to two bindable values, a completion flag and a Task, and
 * copies them into its views. Each setter stores its value, sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views whose inputs changed. The completion flag controls whether the two completed
 * labels and a nested container are visible, and the task supplies the title and description text.
 * invalidateAll sets a separate bit that every update mask includes, so a full bind refreshes
 * everything.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventureQrTaskBindingImpl extends FragmentAdventureQrTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.preview_container, 6);
        sViewsWithIds.put(R.id.camera_preview, 7);
        sViewsWithIds.put(R.id.read_image, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FragmentAdventureQrTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each indexed view from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAdventureQrTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags left on bound views after mapBindings has used them to find each view's
        // slot.
        this.completedLabel.setTag(null);
        this.completedTitle.setTag(null);
        this.description.setTag(null);
        // Slot 3 is bound, since its visibility follows the completion flag, but the base class
        // does not expose it, so this class keeps its own reference.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollContent.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views get their initial values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for every input at once; both update masks in executeBindings
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen.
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
        // Any id other than 17 or 64 returns false, which tells the caller this layout has no such
        // variable.
        if (17 == variableId) {
            setCompleted((Boolean) variable);
        }
        else if (64 == variableId) {
            setTask((hu.peltafen.onkormanyzatom.data.model.adventure.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompleted(@Nullable Boolean Completed) {
        // The value is stored before bit 0x1 is set, so a rebind triggered by the flag reads the
        // new value; a null flag is passed to setVisibleBinding as it is.
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTask(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Task Task) {
        // Sets bit 0x2; a null task is accepted and leaves both text values null at the next bind.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so changes inside a bound object do not trigger a rebind
        // unless a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a setter that runs during this
        // bind sets a fresh bit and causes its own later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean completed = mCompleted;
        java.lang.String taskTask = null;
        java.lang.String taskDescription = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Task task = mTask;

        // Mask 0x6 is the task bit 0x2 plus the full-bind bit 0x4; after only setCompleted the
        // flags are 0x1, and 0x1 & 0x6 = 0, so the task getters are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (task != null) {
                    // read task.task
                    taskTask = task.getTask();
                    // read task.description
                    taskDescription = task.getDescription();
                }
        }
        // Mask 0x5 is the completion bit 0x1 plus 0x4; after only setTask the flags are 0x2, and
        // 0x2 & 0x5 = 0, so visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.completedLabel, completed);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.completedTitle, completed);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView3, completed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, taskDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, taskTask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
