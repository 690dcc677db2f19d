/*
 * Implements the dashboard item binding with two dirty bits: 0x1 when setModule is called and 0x2
 * for a full refresh from invalidateAll. executeBindings snapshots and clears both bits. If either
 * was set, it passes the current module, possibly null, to setMenuItemBinding on the ModuleView.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ListItemDashboardBindingImpl extends ListItemDashboardBinding  {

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

  public ListItemDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root ConstraintLayout, kept private, and 1 is the ModuleView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (hu.peltafen.onkormanyzatom.view.custom.ModuleView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moduleView.setTag(null);
    setRootTag(root);
    // Makes the first pass run, so the ModuleView receives a module, or null if none is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Only id 36 is accepted. Any other id returns false.
      if (36 == variableId) {
          setModule((hu.peltafen.onkormanyzatom.data.model.Module) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setModule(@Nullable hu.peltafen.onkormanyzatom.data.model.Module Module) {
    this.mModule = Module;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock means a setModule call during this pass schedules another
      // pass.
      mDirtyFlags = 0;
    }
    hu.peltafen.onkormanyzatom.data.model.Module module = mModule;

    // Mask 0x3 covers both bits, so a new module and a full refresh take the same path.
    if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.ModuleViewKt.setMenuItemBinding(this.moduleView, module);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
