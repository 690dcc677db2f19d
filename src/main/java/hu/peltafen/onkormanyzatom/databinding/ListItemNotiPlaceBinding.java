/*
 * Binds the list_item_noti_place layout to a Street. It exposes a single named text view and the
 * bindable street variable, and a concrete subclass implements setStreet and writes the value.
 * Instances come from the inflate overloads, with or without a parent, or from bind on an existing
 * root view. The overloads without a component argument use DataBindingUtil's default component.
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
import hu.peltafen.onkormanyzatom.data.model.Street;

public abstract class ListItemNotiPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  /**
   * Holds the street last passed to setStreet and is null until then; getStreet returns it.
   */
  @Bindable
  protected Street mStreet;

  protected ListItemNotiPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  public abstract void setStreet(@Nullable Street street);

  @Nullable
  public Street getStreet() {
    return mStreet;
  }

  /**
   * With attachToRoot false the parent only provides layout params, and the caller must add the
   * view itself.
   */
  @NonNull
  public static ListItemNotiPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotiPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNotiPlaceBinding>inflateInternal(inflater, R.layout.list_item_noti_place, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is created without layout params from a container.
   */
  @NonNull
  public static ListItemNotiPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotiPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNotiPlaceBinding>inflateInternal(inflater, R.layout.list_item_noti_place, null, false, component);
  }

  /**
   * Expects the root view of an inflated list_item_noti_place layout and returns the binding tied
   * to it.
   */
  public static ListItemNotiPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotiPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNotiPlaceBinding)bind(component, view, R.layout.list_item_noti_place);
  }
}
