/*
 * Declares the typed binding for the gallery category filter layout. It holds the RecyclerView and
 * SwipeRefreshLayout found in that layout, plus two bindable inputs: an adapter and an item
 * decoration. Subclasses implement the setters, while the getters just return the stored field.
 * Callers get an instance through the static inflate or bind factories, which all resolve to the
 * same layout resource.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.gallery_category_filter.GalleryCategoryAdapter;

public abstract class FragmentGalleryCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only the subclass setter writes this field, and getAdapter returns it as stored, so it is null
   * until setAdapter is called.
   */
  @Bindable
  protected GalleryCategoryAdapter mAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  protected FragmentGalleryCategoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    // The local field count is the number of observable fields this binding watches; the
    // implementation in this document passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable GalleryCategoryAdapter adapter);

  @Nullable
  public GalleryCategoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentGalleryCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryCategoryFilterBinding>inflateInternal(inflater, R.layout.fragment_gallery_category_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return ViewDataBinding.<FragmentGalleryCategoryFilterBinding>inflateInternal(inflater, R.layout.fragment_gallery_category_filter, null, false, component);
  }

  @NonNull
  public static FragmentGalleryCategoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryCategoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGalleryCategoryFilterBinding)bind(component, view, R.layout.fragment_gallery_category_filter);
  }
}
