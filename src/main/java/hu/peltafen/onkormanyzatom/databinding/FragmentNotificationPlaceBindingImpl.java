/*
 * Binds a RelativeLayout around a RecyclerView to two variables, a place adapter and a spacing
 * decoration, which BindingAdapterKt helpers push onto the list. Each setter stores its value,
 * sets its dirty bit (0x1 for the adapter, 0x2 for the decoration) under the instance lock and
 * schedules a rebind. executeBindings takes a snapshot of the mask, clears it and reapplies only
 * what changed. Bit 0x4 means a full rebind; invalidateAll sets it, and the constructor calls
 * invalidateAll so the first pass applies both values.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;

public class FragmentNotificationPlaceBindingImpl extends FragmentNotificationPlaceBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.label, 2);
    sViewsWithIds.put(R.id.search_view, 3);
    sViewsWithIds.put(R.id.house_container, 4);
    sViewsWithIds.put(R.id.house_number, 5);
    sViewsWithIds.put(R.id.next, 6);
    sViewsWithIds.put(R.id.empty_text, 7);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentNotificationPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 = root + list + the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots must line up with the parent's parameter order: emptyText is slot 7, houseContainer 4,
    // houseNumber 5, label 2, next 6, the list 1 and the search view 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.SearchView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with only the full-rebind bit, so after construction
        // nothing else is marked.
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
    // Ids 3 and 30 are the ones the two setters report. Unknown ids return false, so the caller
    // can tell the variable does not belong to this layout.
    if (3 == variableId) {
      setAdapter((hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceAdapter) variable);
    }
    else if (30 == variableId) {
      setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
    this.mItemDecoration = ItemDecoration;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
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
      // Clearing the mask under the same lock as the read means a concurrent setter's bit is
      // either handled now or left for the next pass.
      mDirtyFlags = 0;
    }
    hu.peltafen.onkormanyzatom.view.notification_place.NotificationPlaceAdapter adapter = mAdapter;
    hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

    // The masks mirror the bits: 0x5 means adapter or full rebind, and 0x6 means decoration or
    // full rebind. Example: setItemDecoration alone leaves 0x2. 0x2 & 0x6 reapplies the
    // decoration, while 0x2 & 0x5 is zero, so the adapter is not set again.
    if ((dirtyFlags & 0x5L) != 0) {
        hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): adapter
  flag 1 (0x2L): itemDecoration
  flag 2 (0x4L): rebind all
  flag mapping end*/
}
