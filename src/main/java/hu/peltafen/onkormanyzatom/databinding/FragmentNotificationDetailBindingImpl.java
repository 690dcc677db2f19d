/*
 * Binds a LinearLayout that shows an image and a place text to one Notification variable.
 * setNotification stores the value, sets bit 0x1 under the instance lock and schedules a rebind.
 * executeBindings then takes a snapshot of the mask, clears it, reads the image and message from
 * the notification and pushes them into the ImageView and the text view. Bit 0x2, set by
 * invalidateAll, also applies an elevation taken from the default_elevation dimension.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.R;

public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id map is needed, because all three views reach the array of size 3 through binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public FragmentNotificationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    // Clears the tags left on the views now that they are mapped into fields.
    this.place.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value so only the full-rebind bit remains after
        // construction.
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
    // Only id 39, the one setNotification reports to notifyPropertyChanged, is accepted; any other
    // id returns false.
    if (39 == variableId) {
      setNotification((hu.peltafen.onkormanyzatom.data.model.Notification) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setNotification(@Nullable hu.peltafen.onkormanyzatom.data.model.Notification Notification) {
    this.mNotification = Notification;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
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
      mDirtyFlags = 0;
    }
      hu.peltafen.onkormanyzatom.data.model.Notification notification = mNotification;
      // Both strings stay null when the notification is null. Those nulls are still passed to load
      // and setText below, so a null notification still drives both updates.
      java.lang.String notificationImage = null;
      java.lang.String notificationMessage = null;

      if ((dirtyFlags & 0x3L) != 0) {
          if (notification != null) {
              notificationImage = notification.getImage();
              notificationMessage = notification.getMessage();
          }
      }
      // Elevation depends only on a resource, so it is applied on a full rebind and skipped when
      // only the notification changes. Example: setNotification after the first pass leaves the
      // mask at 0x1. 0x1 & 0x3 reloads the image and text, while 0x1 & 0x2 is zero, so the
      // elevation is not reapplied.
      if ((dirtyFlags & 0x2L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
      }
      if ((dirtyFlags & 0x3L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.mboundView1, notificationImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, notificationMessage);
      }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): notification
  flag 1 (0x2L): rebind all
  flag mapping end*/
}
