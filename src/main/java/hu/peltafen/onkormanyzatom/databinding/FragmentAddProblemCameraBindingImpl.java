/*
 * Concrete camera binding: it finds its views once through mapBindings, then runs a single
 * elevation step that passes four views, each with the default_elevation dimension, to
 * BindingAdapterKt.setElevationDependingBinding. There are no variables or observed fields, so the
 * only dirty bit is 0x1, which invalidateAll sets. The constructor ends by invalidating, and that
 * schedules the first executeBindings pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class FragmentAddProblemCameraBindingImpl extends FragmentAddProblemCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag go into array slots 4, 5 and 6. Slots 0 to
        // 3 hold the tagged views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 4);
        sViewsWithIds.put(R.id.photo, 5);
        sViewsWithIds.put(R.id.open_camera, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAddProblemCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each view index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddProblemCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to the constructor parameters; for example, slot 0 is the CardView root
        // and slot 2 is close. A local field count of 0 is passed because nothing observable is
        // registered.
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, which leaves each view's
        // tag free for other use.
        this.close.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        this.takePhoto.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones initial value with the
                // single bit that executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A bit set by another thread after
        // this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so elevation is applied on the first pass and
        // after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // getDimension returns a float already converted to pixels for the current display
            // density.
            BindingAdapterKt.setElevationDependingBinding(this.close, this.close.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.root, this.root.getResources().getDimension(R.dimen.default_elevation));
            BindingAdapterKt.setElevationDependingBinding(this.takePhoto, this.takePhoto.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
