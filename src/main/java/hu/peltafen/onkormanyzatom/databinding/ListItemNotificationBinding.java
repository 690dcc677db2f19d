/*
 * Binds the list_item_notification layout to a Notification. This layout is a richer notification
 * row with a date, an image, an indicator and a guideline. The binding keeps ten named views and
 * the bindable notification variable, while a concrete subclass implements setNotification and
 * updates the views. Callers get it through inflate, for a new view with or without a parent, or
 * through bind for a root view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Notification;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline halfGuide;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView notificationIndicator;

  @NonNull
  public final ConstraintLayout notificationRoot;

  @NonNull
  public final FrameLayout systemModifiesMyAlpha;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewHolderBindModifiesMyAlpha;

  /**
   * Set only through the subclass's setNotification; null until then, and returned as is by
   * getNotification.
   */
  @Bindable
  protected Notification mNotification;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount counts the
   * observable fields it watches.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, Guideline halfGuide, ImageView image, ConstraintLayout imageContainer,
      TextView message, ImageView notificationIndicator, ConstraintLayout notificationRoot,
      FrameLayout systemModifiesMyAlpha, TextView title, FrameLayout viewHolderBindModifiesMyAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.halfGuide = halfGuide;
    this.image = image;
    this.imageContainer = imageContainer;
    this.message = message;
    this.notificationIndicator = notificationIndicator;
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
   * attachToRoot decides whether the new row is added to root right away; when root is given, it
   * supplies layout params either way.
   */
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above, but with an explicit binding component instead of the default one; the
   * annotation allows null.
   */
  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params.
   */
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_item_notification layout.
   */
  public static ListItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
