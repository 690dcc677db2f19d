/*
 * Declares the adventure points layout binding: seven view references (map, list, view switcher
 * and its controls) that the constructor sets once, and two bindable variables, the list adapter
 * and an item decoration. A subclass implements the setters, and the getters return the stored
 * value. Static inflate and bind overloads create a binding for fragment_adventure_points or
 * attach one to it. The short forms supply the default data binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsAdapter;

public abstract class FragmentAdventurePointsBinding extends ViewDataBinding {
  /**
   * The map view is only referenced here and is not tied to any bindable variable.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout switchContainer;

  @NonNull
  public final ImageView switchList;

  @NonNull
  public final ImageView switchMap;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @Bindable
  protected AdventurePointsAdapter mAdapter;

  /**
   * May be null. It holds whatever the subclass setter last stored.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  /**
   * The views arrive in this order from the subclass's mapped slots. _localFieldCount counts the
   * observable fields the binding watches, and the implementation passes 0.
   */
  protected FragmentAdventurePointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView map, RecyclerView recyclerView, FrameLayout switchContainer,
      ImageView switchList, ImageView switchMap, ImageView thumb, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.recyclerView = recyclerView;
    this.switchContainer = switchContainer;
    this.switchList = switchList;
    this.switchMap = switchMap;
    this.thumb = thumb;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setAdapter(@Nullable AdventurePointsAdapter Adapter);

  @Nullable
  public AdventurePointsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentAdventurePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, so no custom component has to be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventurePointsBinding>inflateInternal(inflater, R.layout.fragment_adventure_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventurePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<FragmentAdventurePointsBinding>inflateInternal(inflater, R.layout.fragment_adventure_points, null, false, component);
  }

  @NonNull
  public static FragmentAdventurePointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view that is already inflated from this layout.
    return (FragmentAdventurePointsBinding)bind(component, view, R.layout.fragment_adventure_points);
  }
}
