/*
 * Declares the binding for the "more" list item: a container and a text view, plus one nullable
 * Article variable, for the layout list_item_article_more. The static inflate and bind factories
 * pass that layout id to the ViewDataBinding helpers and cast the result. The article reaches the
 * views through setArticle, which a concrete subclass implements.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;

public abstract class ListItemArticleMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView more;

  /**
   * Holds whatever setArticle last received and is returned unchanged by getArticle; it is null
   * before the first call.
   */
  @Bindable
  protected Article mArticle;

  protected ListItemArticleMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView more) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.more = more;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * Delegates with the default binding component, so callers that never configured one need not
   * pass it.
   */
  @NonNull
  public static ListItemArticleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemArticleMoreBinding)ViewDataBinding.<ListItemArticleMoreBinding>inflateInternal(inflater, R.layout.list_item_article_more, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, leaving the inflated root unattached.
   */
  @NonNull
  @Deprecated
  public static ListItemArticleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArticleMoreBinding)ViewDataBinding.<ListItemArticleMoreBinding>inflateInternal(inflater, R.layout.list_item_article_more, null, false, component);
  }

  public static ListItemArticleMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from list_item_article_more, whose layout id
   * selects this binding type.
   */
  @Deprecated
  public static ListItemArticleMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemArticleMoreBinding)bind(component, view, R.layout.list_item_article_more);
  }
}
