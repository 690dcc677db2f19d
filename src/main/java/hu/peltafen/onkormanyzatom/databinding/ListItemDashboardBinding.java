/*
 * Declares the binding contract for a dashboard list item in layout list_item_dashboard, holding a
 * single ModuleView and one bindable Module. Static inflate and bind factories create or wrap the
 * view with the default binding component. A subclass such as ListItemDashboardBindingImpl
 * implements setModule, which stores the module and schedules a rebind that hands it to the
 * ModuleView.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Module;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;

public abstract class ListItemDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ModuleView moduleView;

  /**
   * Last module passed to setModule. It is null until set, and getModule returns it as stored.
   */
  @Bindable
  protected Module mModule;

  protected ListItemDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModuleView moduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleView = moduleView;
  }

  public abstract void setModule(@Nullable Module module);

  @Nullable
  public Module getModule() {
    return mModule;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the view is
   * returned unattached.
   */
  @NonNull
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDashboardBinding>inflateInternal(inflater, R.layout.list_item_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDashboardBinding>inflateInternal(inflater, R.layout.list_item_dashboard, null, false, component);
  }

  /**
   * Wraps an existing list_item_dashboard view with the default component instead of inflating
   * one.
   */
  public static ListItemDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemDashboardBinding)bind(component, view, R.layout.list_item_dashboard);
  }
}
