/*
 * Declares the view holder for a category list row: one text view plus a bindable Article.Category
 * that the implementing subclass turns into text and colours. Callers create it with inflate or
 * bind and then hand it a category through setCategory. getCategory returns whatever was last set,
 * or null before any call. The overloads without a component argument use DataBindingUtil's
 * default component.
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

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;

public abstract class ListItemArticleCategoryBinding extends ViewDataBinding {
  /**
   * Protected so that the subclass can store the value in setCategory and read it back when it
   * binds the views.
   */
  @Bindable
  protected Article.Category mCategory;

  @NonNull
  public final TextView category;

  protected ListItemArticleCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView category) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
  }

  @Nullable
  public Article.Category getCategory() {
    return mCategory;
  }

  /**
   * The implementing subclass stores the value, marks it changed and schedules a rebind; null is
   * accepted.
   */
  public abstract void setCategory(@Nullable Article.Category Category);

  @NonNull
  public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to list_item_article_category, so the cast matches the binding
    // class for that layout.
    return (ListItemArticleCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArticleCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_category, null, false, component);
  }

  public static ListItemArticleCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemArticleCategoryBinding)bind(component, view, R.layout.list_item_article_category);
  }
}
