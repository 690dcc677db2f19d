/*
 * Keeps the task's text in the layout's untagged text view, while the play image and seek bar are
 * only looked up and exposed as fields. setTask stores the task, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under
 * the object lock. If either bit is set, it writes task.getTask() into that text view. No other
 * view is ever written here.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventureAudioTaskBindingImpl extends FragmentAdventureAudioTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the array slot mapBindings fills for each view with an id; slot 0 (root) and slot
        // 1 (the text view) are absent from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 2);
        sViewsWithIds.put(R.id.audio_seek_bar, 3);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAdventureAudioTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 text view, 2 play image, 3 seek bar; the casts below depend
        // on this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAdventureAudioTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the lookup tag on the views this binding writes to, so that the tag no longer
        // marks them once they are held in fields.
        this.mboundView1.setTag(null);
        this.scrollContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bit 0x1, which changes nothing because
                // executeBindings tests both bits together through the mask 0x3.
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
        // Only variable id 64 is accepted, and it is routed to setTask; any other id changes
        // nothing and returns false.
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
            // Copying and zeroing the flags under the lock means a setTask that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskTask = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Task task = mTask;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null task, taskTask stays null and that null is still written to the text
                // view below.
                if (task != null) {
                    // read task.task
                    taskTask = task.getTask();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, taskTask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
