/*
 * Declares the typed binding for the lunch payment list row. It exposes the row's ConstraintLayout
 * root and the bound LunchPayment, and it offers static factories. inflate creates the view from
 * R.layout.list_item_lunch_depo, with or without a parent. bind wraps a view that was already
 * inflated from that layout. A subclass implements setLunch and the refresh of the view.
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

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.LunchPayment;

public abstract class ListItemLunchDepoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lunchRoot;

  /**
   * Last value given to setLunch, which getLunch returns unchanged. It is null until a lunch is
   * set.
   */
  @Bindable
  protected LunchPayment mLunch;

  /**
   * lunchRoot is the layout's root view, handed over by the subclass once it has been located.
   */
  protected ListItemLunchDepoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lunchRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lunchRoot = lunchRoot;
  }

  public abstract void setLunch(@Nullable LunchPayment lunch);

  @Nullable
  public LunchPayment getLunch() {
    return mLunch;
  }

  @NonNull
  public static ListItemLunchDepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned row is not added to root; root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLunchDepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLunchDepoBinding>inflateInternal(inflater, R.layout.list_item_lunch_depo, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLunchDepoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLunchDepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLunchDepoBinding>inflateInternal(inflater, R.layout.list_item_lunch_depo, null, false, component);
  }

  /**
   * The view must come from list_item_lunch_depo, since the result is cast to this binding type.
   */
  public static ListItemLunchDepoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLunchDepoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemLunchDepoBinding)bind(component, view, R.layout.list_item_lunch_depo);
  }
}
