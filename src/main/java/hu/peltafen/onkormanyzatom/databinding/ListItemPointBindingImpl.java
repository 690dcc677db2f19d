/*
 * Keeps the completion icon of a list_item_point row in step with a Point. The only data-driven
 * view is the ImageView in binding slot 1, and it follows point.getCompleted(). setPoint sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings
 * later takes and clears the bits under the lock, and if either bit is set it re-reads mPoint and
 * updates the icon. The constructor calls invalidateAll, so the row is bound once even before any
 * point is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Shows the check mark of a completed point; the name and the connectors are set by the adapter.
 */
public class ListItemPointBindingImpl extends ListItemPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 hold the root and the
        // completion icon, which have no entry here, and slots 2 to 4 hold the id-matched views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_icon_top, 2);
        sViewsWithIds.put(R.id.task_icon_bottom, 3);
        sViewsWithIds.put(R.id.point_name, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;


    public ListItemPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the slot array that mapBindings fills, covering slots 0 to 4. The
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched, which is why onFieldChange
        // always returns false. Slots 4, 3 and 2 become pointName, taskIconBottom and taskIconTop,
        // in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on each view after mapBindings has found it. setRootTag then ties this
        // binding to the root, so that a later bind on the same view can return it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flag. Any pending 0x1 is dropped harmlessly, because
            // executeBindings tests both bits together and does the same work for either.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the same id that setPoint notifies with. Any other id returns false, which tells
        // the caller that the variable does not belong to this layout.
        if (47 == variableId) {
            setPoint((hu.peltafen.onkormanyzatom.data.model.adventure.Point) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoint(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Point Point) {
        this.mPoint = Point;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setPoint that arrives during the
        // update therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.adventure.Point point = mPoint;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block
        // runs. With no point set, pointCompleted stays false and false is passed to
        // setVisibleBinding.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean pointCompleted = false;
            if (point != null) {
                pointCompleted = point.getCompleted();
            }
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView1, pointCompleted);
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): null
    flag mapping end*/
}
