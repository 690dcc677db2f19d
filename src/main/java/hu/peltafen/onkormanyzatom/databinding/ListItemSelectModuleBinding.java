/*
 * Base type for a module-selection row: it holds one ModuleView and the bindable MenuModule, and
 * leaves the setter to a subclass. The inflate overloads end in inflateInternal with
 * R.layout.list_item_select_module, and the ones without a component use DataBindingUtil's default
 * one; bind attaches to a view already inflated from that layout.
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
import hu.peltafen.onkormanyzatom.data.model.MenuModule;
import hu.peltafen.onkormanyzatom.view.custom.ModuleView;

public abstract class ListItemSelectModuleBinding extends ViewDataBinding {
  @NonNull
  public final ModuleView module;

  /**
   * Written by the subclass's setModule and returned unchanged by getModule.
   */
  @Bindable
  protected MenuModule mModule;

  /**
   * The local field count is passed through; the subclass passes 0, so no observable fields are
   * tracked.
   */
  protected ListItemSelectModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ModuleView module) {
    super(_bindingComponent, _root, _localFieldCount);
    this.module = module;
  }

  /**
   * Implementations must store the module and schedule a rebind before the view changes.
   */
  public abstract void setModule(@Nullable MenuModule module);

  @Nullable
  public MenuModule getModule() {
    return mModule;
  }

  @NonNull
  public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.list_item_select_module, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ListItemSelectModuleBinding>inflateInternal(inflater, R.layout.list_item_select_module, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.list_item_select_module, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root.
    return ViewDataBinding.<ListItemSelectModuleBinding>inflateInternal(inflater, R.layout.list_item_select_module, null, false, component);
  }

  public static ListItemSelectModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemSelectModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout.
    return (ListItemSelectModuleBinding)bind(component, view, R.layout.list_item_select_module);
  }
}
