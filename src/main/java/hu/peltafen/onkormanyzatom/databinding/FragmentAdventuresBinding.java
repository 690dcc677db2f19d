/*
 * Declares the binding type for the adventures list layout. It exposes the progress bar and the
 * swipe-refresh layout, and it holds three bindable values: an adapter, an item decoration and a
 * progress flag. Each value has an abstract setter and a plain getter, so a subclass decides how
 * each value reaches the views. The static inflate and bind methods create instances through
 * ViewDataBinding with this layout resource, using DataBindingUtil's default component when none
 * is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentAdventuresBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Set only through the subclass setter; getAdapter returns it without starting any binding.
   */
  @Bindable
  protected AdventuresAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * A Boolean object, so it can hold null; it stays null until setProgress is called.
   */
  @Bindable
  protected Boolean mProgress;

  /**
   * Stores the two exposed views; other views in the layout cannot be reached through this type.
   */
  protected FragmentAdventuresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable AdventuresAdapter adapter);

  @Nullable
  public AdventuresAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adventures, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentAdventuresBinding>inflateInternal(inflater, R.layout.fragment_adventures, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adventures, null, false)
   */
  @NonNull
  @Deprecated
  public static FragmentAdventuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<FragmentAdventuresBinding>inflateInternal(inflater, R.layout.fragment_adventures, null, false, component);
  }

  @NonNull
  public static FragmentAdventuresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAdventuresBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from this layout, or the cast has nothing of this type to
    // return.
    return (FragmentAdventuresBinding)bind(component, view, R.layout.fragment_adventures);
  }
}
