/*
 * Binds one MenuModule into a row's ModuleView. The constructor maps two slots, the root layout at
 * 0 and the module view at 1, and marks everything dirty. setModule raises bit 0x1 and
 * invalidateAll raises bit 0x2. executeBindings copies and clears the mask; on full invalidation
 * it turns selection off, and when either bit is set it hands the module to setMenuItemBinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSelectModuleBindingImpl extends ListItemSelectModuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemSelectModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 and 1, for the root layout and the ModuleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSelectModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[1]
            );
        // The root is kept privately because the abstract base exposes only the module view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.module.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit, which is also tested with mask 0x3, so the
                // module is re-applied too.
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
        // Only id 36 reaches setModule; any other id returns false.
        if (36 == variableId) {
            setModule((hu.peltafen.onkormanyzatom.data.model.MenuModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x1, notifies property 36 and schedules a pass; the view updates on that pass.
     */
    public void setModule(@Nullable hu.peltafen.onkormanyzatom.data.model.MenuModule Module) {
        this.mModule = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            // The mask is copied and cleared under the lock, so a setModule that runs during
            // binding triggers a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local module is the model, while this.module is the view, so the qualifier is what
        // tells them apart below.
        hu.peltafen.onkormanyzatom.data.model.MenuModule module = mModule;
        // Selection is turned off only on full invalidation, not on each setModule call.
        if ((dirtyFlags & 0x2L) != 0) {
            this.module.setSelectionEnabled(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The module is passed as is, null included, whenever the model bit or the
            // full-invalidation bit is set.
            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.module, module);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): null
    flag mapping end*/
}
