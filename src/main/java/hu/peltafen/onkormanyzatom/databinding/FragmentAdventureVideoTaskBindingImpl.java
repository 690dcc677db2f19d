/*
 * Binds the video-task layout's Task to its views: the task text goes into a TextView that has no
 * id, and a card gets its elevation from a dimension resource. setTask sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings takes a snapshot of the
 * bits, clears them and refreshes the text when either bit is set. It applies the elevation only
 * on a full bind, because the elevation depends on no variable.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventureVideoTaskBindingImpl extends FragmentAdventureVideoTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 hold views that are found by id and have no binding expression; slots 0 to
        // 2 are the bound ones.
        sViewsWithIds.put(R.id.youtube_container, 3);
        sViewsWithIds.put(R.id.youtube_warning_text, 4);
        sViewsWithIds.put(R.id.youtube_player, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;

    public FragmentAdventureVideoTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdventureVideoTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 1 and 2 are bound but not exposed by the base class, so they are kept here as
        // private references.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit; it is the only bit that also reapplies the card
                // elevation.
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
        // Only id 64 is accepted; any other id returns false and leaves the bindings unchanged.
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
        // Stored before bit 0x1 is set, so the rebind it requests reads this task.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields, so edits inside the Task object are not picked up until
        // setTask is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskTask = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Task task = mTask;

        // Mask 0x3 covers both bits, so the text is read after setTask or after a full bind; a
        // null task leaves taskTask null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (task != null) {
                    // read task.task
                    taskTask = task.getTask();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, taskTask);
        }
        // Only bit 0x2 passes this test; after setTask alone the flags are 0x1, and 0x1 & 0x2 = 0,
        // so the elevation is not looked up again.
        if ((dirtyFlags & 0x2L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
