/*
 * Declares the twelve views of the article row layout list_item_article_odd and the single
 * nullable Article variable they are bound to. The factories inflate or bind that layout through
 * ViewDataBinding and cast the result. The constructor only stores each view reference handed to
 * it. setArticle is left abstract and is how the concrete subclass receives the article that fills
 * these views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemArticleOddBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Like imageShadowGuide, headlineContainer and shadow, no binding expression writes to this
   * view; the subclass locates it through an id map rather than a binding tag.
   */
  @NonNull
  public final Guideline cardShadowGuide;

  @NonNull
  public final TextView category;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout headlineContainer;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final Guideline imageShadowGuide;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setArticle and read back by getArticle. It stays null until first set,
   * and while null the views receive empty defaults.
   */
  @Bindable
  protected Article mArticle;

  /**
   * Parameters follow the field order, which is alphabetical by view name. Subclasses must pass
   * views in exactly this order, because several share a type (two CardViews, two Guidelines,
   * three TextViews) and a swap would still compile.
   */
  protected ListItemArticleOddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, Guideline cardShadowGuide, TextView category, ConstraintLayout container,
      TextView date, RelativeLayout headlineContainer, PlaceholderImageView image,
      CardView imageContainer, Guideline imageShadowGuide, ImageView indicator, View shadow,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardShadowGuide = cardShadowGuide;
    this.category = category;
    this.container = container;
    this.date = date;
    this.headlineContainer = headlineContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageShadowGuide = imageShadowGuide;
    this.indicator = indicator;
    this.shadow = shadow;
    this.title = title;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  /**
   * Defaults the binding component; with attachToRoot false the parent still resolves the root's
   * layout parameters.
   */
  @NonNull
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemArticleOddBinding)ViewDataBinding.<ListItemArticleOddBinding>inflateInternal(inflater, R.layout.list_item_article_odd, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the row is inflated detached from any parent.
   */
  @NonNull
  @Deprecated
  public static ListItemArticleOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArticleOddBinding)ViewDataBinding.<ListItemArticleOddBinding>inflateInternal(inflater, R.layout.list_item_article_odd, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static ListItemArticleOddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleOddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemArticleOddBinding)bind(component, view, R.layout.list_item_article_odd);
  }
}
