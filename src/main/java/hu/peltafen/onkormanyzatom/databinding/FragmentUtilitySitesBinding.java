/*
 * Declares the view references and bindable variables for the fragment_utility_sites layout: a
 * TextView and a RecyclerView, plus a UtilitySitesAdapter and a SpaceItemDecoration. It also holds
 * the static entry points that produce a binding. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call the
 * library with R.layout.fragment_utility_sites. FragmentUtilitySitesBindingImpl implements the
 * setters.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.utility.sites.UtilitySitesAdapter;

public abstract class FragmentUtilitySitesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Impl setter writes this field and flags it for the next pass; it stays null until set.
   */
  @Bindable
  protected UtilitySitesAdapter mAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  protected FragmentUtilitySitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  /**
   * In FragmentUtilitySitesBindingImpl this also sets a dirty bit and requests a rebind, so the
   * RecyclerView is updated on the next pass rather than at once.
   */
  public abstract void setAdapter(@Nullable UtilitySitesAdapter adapter);

  @Nullable
  public UtilitySitesAdapter getAdapter() {
    // Returns the last value set, or null before any setter call.
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentUtilitySitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUtilitySitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUtilitySitesBinding>inflateInternal(inflater, R.layout.fragment_utility_sites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUtilitySitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUtilitySitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view is returned unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentUtilitySitesBinding>inflateInternal(inflater, R.layout.fragment_utility_sites, null, false, component);
  }

  public static FragmentUtilitySitesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUtilitySitesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_utility_sites tree; the result is cast to
    // this type.
    return (FragmentUtilitySitesBinding)bind(component, view, R.layout.fragment_utility_sites);
  }
}
