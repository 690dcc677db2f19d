/*
 * Declares the binding for the fragment_smart_map_cluster layout. It exposes a CardView as back
 * and a RecyclerView as cityCards, and holds a CityCardAdapter and a SpaceItemDecoration as
 * bindable variables whose setters a subclass implements. The getters return the stored fields,
 * which are null until set. The inflate and bind overloads resolve to ViewDataBinding with the
 * fragment_smart_map_cluster layout id, using DataBindingUtil's default component when none is
 * given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter;

public abstract class FragmentSmartMapClusterBinding extends ViewDataBinding {
  @NonNull
  public final CardView back;

  @NonNull
  public final RecyclerView cityCards;

  /**
   * Same CityCardAdapter type as in FragmentSmartMapBinding, but a separate field of a separate
   * binding, so setting one does not set the other.
   */
  @Bindable
  protected CityCardAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * Both views are assigned once here; back and cityCards differ in type, so swapping them would
   * fail to compile.
   */
  protected FragmentSmartMapClusterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView back, RecyclerView cityCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cityCards = cityCards;
  }

  public abstract void setAdapter(@Nullable CityCardAdapter adapter);

  @Nullable
  public CityCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartMapClusterBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_cluster, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartMapClusterBinding>inflateInternal(inflater, hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_cluster, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_smart_map_cluster instead of inflating a new one.
   */
  public static FragmentSmartMapClusterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartMapClusterBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind, and the cast assumes the
    // view came from this layout.
    return (FragmentSmartMapClusterBinding)bind(component, view, hu.peltafen.onkormanyzatom.R.layout.fragment_smart_map_cluster);
  }
}
