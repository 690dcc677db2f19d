/*
 * Declares the abstract binding for the representative map layout. It exposes six layout views as
 * final fields and holds two bindable variables, adapter and itemDecoration, whose setters are
 * left to the implementing subclass. The static inflate and bind methods create or attach a
 * binding for R.layout.fragment_representative_map. When no component is given, they use
 * DataBindingUtil's default component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.representative_map.RepresentativeAdapter;

public abstract class FragmentRepresentativeMapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardsRecycler;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView markerText;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final ConstraintLayout viewSwitch;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Written by the subclass setter. getAdapter returns the last value set, or null before any
   * call.
   */
  @Bindable
  protected RepresentativeAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and the view
   * parameters are stored in the same order they are declared.
   */
  protected FragmentRepresentativeMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cardsRecycler, MapView map, TextView markerText,
      ImageView switchIcon, ConstraintLayout viewSwitch, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsRecycler = cardsRecycler;
    this.map = map;
    this.markerText = markerText;
    this.switchIcon = switchIcon;
    this.viewSwitch = viewSwitch;
    this.viewSwitcher = viewSwitcher;
  }

  public abstract void setAdapter(@Nullable RepresentativeAdapter adapter);

  @Nullable
  public RepresentativeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentRepresentativeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepresentativeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentRepresentativeMapBinding>inflateInternal(inflater, R.layout.fragment_representative_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRepresentativeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepresentativeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentRepresentativeMapBinding>inflateInternal(inflater, R.layout.fragment_representative_map, null, false, component);
  }

  public static FragmentRepresentativeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepresentativeMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this layout.
    return (FragmentRepresentativeMapBinding)bind(component, view, R.layout.fragment_representative_map);
  }
}
