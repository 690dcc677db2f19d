/*
 * Declares the typed binding for the module list row. It exposes the ModuleView and two bindable
 * values: the MenuModule being shown and a boxed enabled flag. It also offers static factories.
 * inflate builds the view from R.layout.list_item_module, attached to a parent or not. bind wraps
 * a view that was already inflated from that layout. A subclass implements both setters and
 * decides which of them refresh the view.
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

public abstract class ListItemModuleBinding extends ViewDataBinding {
  @NonNull
  public final ModuleView moduleView;

  /**
   * Last module passed to setModule, which getModule returns unchanged. It is null until a module
   * is set.
   */
  @Bindable
  protected MenuModule mModule;

  /**
   * A boxed Boolean, so it can hold null as well as true or false. It stays null until setEnabled
   * is called.
   */
  @Bindable
  protected Boolean mEnabled;

  /**
   * moduleView is located by the subclass and stored here for public access.
   */
  protected ListItemModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModuleView moduleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleView = moduleView;
  }

  public abstract void setModule(@Nullable MenuModule module);

  @Nullable
  public MenuModule getModule() {
    return mModule;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  @NonNull
  public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemModuleBinding>inflateInternal(inflater, R.layout.list_item_module, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the row has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemModuleBinding>inflateInternal(inflater, R.layout.list_item_module, null, false, component);
  }

  /**
   * The view must have been inflated from list_item_list_module for the cast in the two-argument
   * bind to hold.
   */
  public static ListItemModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemModuleBinding)bind(component, view, R.layout.list_item_module);
  }
}
