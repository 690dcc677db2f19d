/*
 * Binds the list_item_noti layout to a Notification. It holds the six views the layout exposes by
 * id and the bindable notification variable, and leaves writing values into the views to a
 * concrete subclass that implements setNotification. Callers get an instance either from an
 * inflate overload, which inflates R.layout.list_item_noti, or from bind, which wraps a view that
 * is already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component on.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Notification;

public abstract class ListItemNotiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout notificationRoot;

  @NonNull
  public final FrameLayout systemModifiesMyAlpha;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewHolderBindModifiesMyAlpha;

  /**
   * Holds the notification last given to setNotification and is null until then; getNotification
   * returns it unchanged.
   */
  @Bindable
  protected Notification mNotification;

  /**
   * The subclass passes the views already found and cast; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected ListItemNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView message, ConstraintLayout notificationRoot,
      FrameLayout systemModifiesMyAlpha, TextView title, FrameLayout viewHolderBindModifiesMyAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.message = message;
    this.notificationRoot = notificationRoot;
    this.systemModifiesMyAlpha = systemModifiesMyAlpha;
    this.title = title;
    this.viewHolderBindModifiesMyAlpha = viewHolderBindModifiesMyAlpha;
  }

  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller must add the
   * row view itself.
   */
  @NonNull
  public static ListItemNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotiBinding>inflateInternal(inflater, R.layout.list_item_noti, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ListItemNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotiBinding>inflateInternal(inflater, R.layout.list_item_noti, null, false, component);
  }

  /**
   * Expects the root view of an already inflated list_item_noti layout and returns the binding for
   * that layout id.
   */
  public static ListItemNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNotiBinding)bind(component, view, R.layout.list_item_noti);
  }
}
