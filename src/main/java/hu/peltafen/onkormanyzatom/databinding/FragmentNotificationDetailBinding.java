/*
 * Declares the binding type for the notification detail layout: it exposes the place text view,
 * holds the bound Notification and offers static factories that inflate the layout or attach to an
 * already inflated view. The setter is left to a subclass, which marks the value dirty and
 * schedules a rebind. The getter just returns the stored reference, which is null until a
 * notification is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Notification;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
  @Bindable
  protected Notification mNotification;

  @NonNull
  public final TextView place;

  /**
   * Subclasses pass the view they found for place; the local field count goes straight to the base
   * class.
   */
  protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView place) {
    super(_bindingComponent, _root, _localFieldCount);
    this.place = place;
  }

  public Notification getNotification() {
    return mNotification;
  }

  public abstract void setNotification(Notification notification);

  @NonNull
  public static FragmentNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding type gets built, so this cast holds only for
    // fragment_notification_detail.
    return (FragmentNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentNotificationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, and the
    // inflater does not apply layout parameters declared on its root element.
    return (FragmentNotificationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
  }
  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_notification_detail instead of
    // inflating a new one.
    return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
  }

}
