/*
 * Declares the typed binding for the notification address row. It exposes the item name and street
 * TextViews, a remove ImageView, and the bound NotificationAddress. It also offers static
 * factories. inflate builds the row from R.layout.list_item_noti_address, with or without a
 * parent. bind wraps a view that was already inflated from that layout. A subclass supplies
 * setAddress and the text updates.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress;

public abstract class ListItemNotiAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  /**
   * Carries no bound value; it is exposed so callers can reach this view directly.
   */
  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView street;

  /**
   * Last address given to setAddress, which getAddress returns unchanged. It is null until an
   * address is set.
   */
  @Bindable
  protected NotificationAddress mAddress;

  /**
   * The views arrive already located by the subclass, in the order itemName, remove, street.
   */
  protected ListItemNotiAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName, ImageView remove, TextView street) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.remove = remove;
    this.street = street;
  }

  public abstract void setAddress(@Nullable NotificationAddress address);

  @Nullable
  public NotificationAddress getAddress() {
    return mAddress;
  }

  @NonNull
  public static ListItemNotiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotiAddressBinding>inflateInternal(inflater, R.layout.list_item_noti_address, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotiAddressBinding>inflateInternal(inflater, R.layout.list_item_noti_address, null, false, component);
  }

  /**
   * The view must come from list_item_noti_address, since the result is cast to this binding type.
   */
  public static ListItemNotiAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotiAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNotiAddressBinding)bind(component, view, R.layout.list_item_noti_address);
  }
}
