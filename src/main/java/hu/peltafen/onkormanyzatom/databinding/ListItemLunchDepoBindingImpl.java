/*
 * Implements the lunch row binding: it shows the LunchPayment name in an unnamed TextView and
 * gives the root a default elevation. setLunch stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings takes the dirty bits under the lock. It applies the elevation only on a
 * full refresh (0x2), and it sets the name text whenever either the model bit or the full-refresh
 * bit is pending.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemLunchDepoBindingImpl extends ListItemLunchDepoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits are set at first. The constructor's invalidateAll reduces them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemLunchDepoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: index 0 is the ConstraintLayout root and index 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemLunchDepoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.lunchRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags so that a full refresh (0x2) runs. The full refresh also
                // rewrites the name, because the text check uses mask 0x3.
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
        // Only id 32 is known here. Any other id leaves the binding unchanged and returns false.
        if (32 == variableId) {
            setLunch((hu.peltafen.onkormanyzatom.data.model.LunchPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLunch(@Nullable hu.peltafen.onkormanyzatom.data.model.LunchPayment lunch) {
        this.mLunch = lunch;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings can't clear it before it has been
            // seen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // Reading and zeroing the flags together means any bit set during this pass survives
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String lunchName = null;
        hu.peltafen.onkormanyzatom.data.model.LunchPayment lunch = mLunch;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null lunch, lunchName stays null and that null is still passed to setText
                // below.
                if (lunch != null) {
                    // read lunch.name
                    lunchName = lunch.getName();
                }
        }
        // The elevation depends only on the default_elevation dimension, not on the lunch, so it
        // is applied on a full refresh only. For example, flags of 0x1 from setLunch skip this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.lunchRoot, this.lunchRoot.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lunchName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lunch
        flag 1 (0x2L): null
    flag mapping end*/
}
