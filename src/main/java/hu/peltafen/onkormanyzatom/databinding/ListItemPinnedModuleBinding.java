/*
 * Binds the list_item_pinned_module layout to a MenuModule. It exposes the layout's ModuleView and
 * the bindable module variable, and leaves setModule to a concrete subclass. Instances come from
 * the inflate overloads, with or without a parent, or from bind on an existing root view. The
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class ListItemPinnedModuleBinding extends ViewDataBinding {
  @NonNull
  public final ModuleView moduleView;

  /**
   * Holds the module last given to setModule; it is null until set and is returned by getModule.
   */
  @Bindable
  protected MenuModule mModule;

  /**
   * The ModuleView arrives already found and cast by the subclass; _localFieldCount counts the
   * observable fields it watches.
   */
  protected ListItemPinnedModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModuleView moduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleView = moduleView;
  }

  public abstract void setModule(@Nullable MenuModule module);

  @Nullable
  public MenuModule getModule() {
    return mModule;
  }

  /**
   * Inflates list_item_pinned_module under root; with attachToRoot false the view only takes
   * root's layout params.
   */
  @NonNull
  public static ListItemPinnedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPinnedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPinnedModuleBinding>inflateInternal(inflater, R.layout.list_item_pinned_module, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPinnedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes an explicit component and no parent; the one-argument inflate delegates here
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static ListItemPinnedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPinnedModuleBinding>inflateInternal(inflater, R.layout.list_item_pinned_module, null, false, component);
  }

  /**
   * The view must be the root of an inflated list_item_pinned_module layout.
   */
  public static ListItemPinnedModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPinnedModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPinnedModuleBinding)bind(component, view, R.layout.list_item_pinned_module);
  }
}
