/*
 * Declares the binding type for the lunch deposit layout. It exposes the layout's four views as
 * fields and holds two bindable values, a LunchAdapter and a SpaceItemDecoration; their setters
 * are abstract, so a subclass decides how they reach the views. The static inflate and bind
 * methods build an instance from the fragment_lunch_deposit layout, using the default binding
 * component unless one is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchAdapter;

public abstract class FragmentLunchDepositBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout highSchool;

  @NonNull
  public final RecyclerView lunch;

  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final ConstraintLayout other;

  /**
   * Holds the last value passed to setLunchAdapter, which getLunchAdapter returns without waiting
   * for a binding pass.
   */
  @Bindable
  protected LunchAdapter mLunchAdapter;

  /**
   * Holds the last value passed to setAdapterSpace; getAdapterSpace returns it directly.
   */
  @Bindable
  protected SpaceItemDecoration mAdapterSpace;

  /**
   * The views arrive already looked up; the constructor only stores them.
   */
  protected FragmentLunchDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout highSchool, RecyclerView lunch, ConstraintLayout menus,
      ConstraintLayout other) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highSchool = highSchool;
    this.lunch = lunch;
    this.menus = menus;
    this.other = other;
  }

  /**
   * An implementation must store the value and schedule a rebind so that the adapter reaches the
   * lunch list.
   */
  public abstract void setLunchAdapter(@Nullable LunchAdapter lunchAdapter);

  @Nullable
  public LunchAdapter getLunchAdapter() {
    return mLunchAdapter;
  }

  public abstract void setAdapterSpace(@Nullable SpaceItemDecoration adapterSpace);

  @Nullable
  public SpaceItemDecoration getAdapterSpace() {
    return mAdapterSpace;
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLunchDepositBinding>inflateInternal(inflater, R.layout.fragment_lunch_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLunchDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentLunchDepositBinding>inflateInternal(inflater, R.layout.fragment_lunch_deposit, null, false, component);
  }

  /**
   * The view must be the root of a fragment_lunch_deposit layout.
   */
  public static FragmentLunchDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLunchDepositBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLunchDepositBinding)bind(component, view, R.layout.fragment_lunch_deposit);
  }
}
