/*
 * Implements the module row binding: it hands the bound MenuModule to the ModuleView through the
 * app's setMenuItemBinding adapter. setModule stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings takes the flags under the lock. On a full refresh (bit 0x4), it also
 * sets the view's elevation from default_elevation and turns selection off. On a module change or
 * a full refresh, it rebinds the module. The enabled value is kept in a field, but executeBindings
 * never reads it.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemModuleBindingImpl extends ListItemModuleBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set at first. invalidateAll in the constructor narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the ConstraintLayout root and slot 1 holds the ModuleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moduleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh uses bit 0x4, so mask 0x5 in executeBindings covers both this bit
                // and the module bit 0x1.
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
        // Ids 36 and 19 route to setModule and setEnabled. Any other id returns false.
        if (36 == variableId) {
            setModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else if (19 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule module) {
        this.mModule = module;
        synchronized(this) {
            // Set under the lock so the bit can't be lost while executeBindings swaps the flags
            // out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mEnabled = enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a bit set during this pass is kept for the next
            // one.
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.MenuModule module = mModule;

        // Runs on a full refresh only, since neither call depends on the module. For example,
        // setModule alone gives flags 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.moduleView, this.moduleView.getResources().getDimension(R.dimen.default_elevation));
            this.moduleView.setSelectionEnabled(false);
        }
        // 0x5 matches 0x1 or 0x4. For example, construction followed by setModule gives flags 0x5,
        // so this runs once with the latest module, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.moduleView, module);
        }
    }
    /* flag mapping
        flag 0 (0x1L): module
        flag 2 (0x4L): null
    flag mapping end*/
}
