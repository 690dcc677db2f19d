/*
 * Declares the view fields of the smart-map filter layout and two bindable values, a category
 * adapter and a spacing decoration, and offers static factories that inflate or bind that layout.
 * Subclasses implement the two setters, and the getters return the stored fields. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with fragment_smart_map_filter, using
 * DataBindingUtil's default component when none is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapCategoryAdapter;

public abstract class FragmentSmartMapFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout acceptEcardContainer;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final CheckBox filterEcard;

  @Bindable
  protected SmartMapCategoryAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * The local field count goes straight to ViewDataBinding, and the three views become final
   * fields that cannot change once construction ends.
   */
  protected FragmentSmartMapFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout acceptEcardContainer, TextView acceptTv,
      CheckBox filterEcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptEcardContainer = acceptEcardContainer;
    this.acceptTv = acceptTv;
    this.filterEcard = filterEcard;
  }

  public abstract void setAdapter(@Nullable SmartMapCategoryAdapter adapter);

  @Nullable
  public SmartMapCategoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters and the inflated view
    // is returned unattached.
    return ViewDataBinding.<FragmentSmartMapFilterBinding>inflateInternal(inflater, R.layout.fragment_smart_map_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root gets no layout parameters
    // from a parent and is returned unattached.
    return ViewDataBinding.<FragmentSmartMapFilterBinding>inflateInternal(inflater, R.layout.fragment_smart_map_filter, null, false, component);
  }

  public static FragmentSmartMapFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartMapFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and the cast assumes the binding found for it belongs to
    // fragment_smart_map_filter.
    return (FragmentSmartMapFilterBinding)bind(component, view, R.layout.fragment_smart_map_filter);
  }
}
