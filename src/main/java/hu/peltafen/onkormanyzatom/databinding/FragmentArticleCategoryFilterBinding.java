/*
 * Declares the binding type for the article category filter layout. It exposes the RecyclerView
 * and the swipe-refresh layout, and it holds an adapter and an item decoration as bindable values
 * with abstract setters and plain getters. The static inflate and bind methods obtain instances
 * through ViewDataBinding with this layout resource, using DataBindingUtil's default component
 * when none is given.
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
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryAdapter;

public abstract class FragmentArticleCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Written by the subclass setter; the getter returns it without binding anything.
   */
  @Bindable
  protected ArticleCategoryAdapter mAdapter;

  /**
   * Typed as any RecyclerView.ItemDecoration, so any decoration subclass can be bound.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  /**
   * Stores the two exposed views once; they are final and never reassigned.
   */
  protected FragmentArticleCategoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable ArticleCategoryAdapter adapter);

  @Nullable
  public ArticleCategoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_article_category_filter, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentArticleCategoryFilterBinding>inflateInternal(inflater, R.layout.fragment_article_category_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_article_category_filter, null, false)
   */
  @NonNull
  @Deprecated
  public static FragmentArticleCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentArticleCategoryFilterBinding>inflateInternal(inflater, R.layout.fragment_article_category_filter, null, false, component);
  }

  @NonNull
  public static FragmentArticleCategoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentArticleCategoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (FragmentArticleCategoryFilterBinding)bind(component, view, R.layout.fragment_article_category_filter);
  }
}
