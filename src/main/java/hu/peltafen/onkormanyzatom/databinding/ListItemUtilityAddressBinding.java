/*
 * Holds typed references to the views of the list_item_utility_address row layout and the
 * NotificationAddress shown in it, and offers static factories that either inflate that layout or
 * wrap a row that was already inflated. Every inflate and bind overload ends in a ViewDataBinding
 * library helper given R.layout.list_item_utility_address, so each returns a binding for that one
 * layout. The bound address lives in mPlace. A concrete subclass writes it through setPlace and
 * pushes it into the views, while getPlace only reads it back.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress;

public abstract class ListItemUtilityAddressBinding extends ViewDataBinding {
  /**
   * Root RelativeLayout of the row, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final RelativeLayout addressLayout;

  /**
   * Image the row exposes for deleting. Nothing here attaches a handler, so callers must set any
   * click listener on it themselves.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView label;

  /**
   * Backing field for the bound address, read by getPlace and by the subclass when it refreshes
   * the label. It is null until a place is set.
   */
  @Bindable
  protected NotificationAddress mPlace;

  protected ListItemUtilityAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addressLayout, ImageView delete, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.delete = delete;
    this.label = label;
  }

  /**
   * Implementations store the value and schedule a view refresh. Null is accepted and clears what
   * the row shows.
   */
  public abstract void setPlace(@Nullable NotificationAddress Place);

  @Nullable
  public NotificationAddress getPlace() {
    return mPlace;
  }

  @NonNull
  public static ListItemUtilityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilityAddressBinding>inflateInternal(inflater, R.layout.list_item_utility_address, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUtilityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUtilityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUtilityAddressBinding>inflateInternal(inflater, R.layout.list_item_utility_address, null, false, component);
  }

  /**
   * The view must come from list_item_utility_address, because the lookup is made with that layout
   * id.
   */
  public static ListItemUtilityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUtilityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemUtilityAddressBinding)bind(component, view, R.layout.list_item_utility_address);
  }
}
