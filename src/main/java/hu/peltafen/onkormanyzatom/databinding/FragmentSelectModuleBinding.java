/*
 * Declares the binding for the fragment_select_module layout. It exposes the layout's RecyclerView
 * as moduleList and holds an adapter and an item decoration as bindable variables; a subclass
 * supplies their setters. Every static inflate and bind method resolves to ViewDataBinding with
 * the fragment_select_module layout id, so callers get a binding typed to this class. The
 * overloads without a component pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleAdapter;

public abstract class FragmentSelectModuleBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and never reassigned; the subclass hands it to the
   * binding adapters for the adapter and item decoration.
   */
  @NonNull
  public final RecyclerView moduleList;

  /**
   * Written only by the concrete setter and returned as is by getAdapter, so it stays null until
   * setAdapter is called.
   */
  @Bindable
  protected SelectModuleAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentSelectModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleList = moduleList;
  }

  public abstract void setAdapter(@Nullable SelectModuleAdapter adapter);

  @Nullable
  public SelectModuleAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectModuleBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_select_module, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectModuleBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_select_module, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_select_module instead of inflating a new one.
   */
  public static FragmentSelectModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind, and the cast assumes the
    // view came from this layout.
    return (FragmentSelectModuleBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.fragment_select_module);
  }
}
