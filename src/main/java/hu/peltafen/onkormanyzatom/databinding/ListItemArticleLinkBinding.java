/*
 * Declares the link list item's two views, an image and a title, plus one nullable Article.Link
 * variable for the layout list_item_article_link. The static inflate and bind factories resolve
 * that layout through ViewDataBinding and cast the result to this type. setArticleLink,
 * implemented by the subclass, then drives what the two views show.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;

public abstract class ListItemArticleLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView title;

  /**
   * Last value given to setArticleLink, null until set; a null link sends a null url to the image
   * loader and null text to the title on the next pass.
   */
  @Bindable
  protected Article.Link mArticleLink;

  protected ListItemArticleLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView linkImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkImage = linkImage;
    this.title = title;
  }

  public abstract void setArticleLink(@Nullable Article.Link articleLink);

  @Nullable
  public Article.Link getArticleLink() {
    return mArticleLink;
  }

  /**
   * Defaults the binding component; the parent's layout parameters are applied even when
   * attachToRoot is false.
   */
  @NonNull
  public static ListItemArticleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemArticleLinkBinding)ViewDataBinding.<ListItemArticleLinkBinding>inflateInternal(inflater, R.layout.list_item_article_link, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is detached and the caller must attach it.
   */
  @NonNull
  @Deprecated
  public static ListItemArticleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArticleLinkBinding)ViewDataBinding.<ListItemArticleLinkBinding>inflateInternal(inflater, R.layout.list_item_article_link, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of creating one.
   */
  public static ListItemArticleLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemArticleLinkBinding)bind(component, view, R.layout.list_item_article_link);
  }
}
