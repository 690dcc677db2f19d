/*
 * Declares the view holder for an article list row. It exposes the card, category label, date,
 * title, image container, read indicator and shadow view, the guidelines and container they sit
 * in, and a bindable Article. Callers create it with inflate or bind and pass an article through
 * setArticle, and the concrete subclass fills the views from it. The overloads without a component
 * argument hand DataBindingUtil's default component to the deprecated overloads that take one.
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

public abstract class ListItemArticleEvenBinding extends ViewDataBinding {
  /**
   * Holds the article last passed to setArticle; it is null until then, and getArticle returns it
   * as is.
   */
  @Bindable
  protected Article mArticle;

  @NonNull
  public final CardView card;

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
   * Each view arrives already looked up from the inflated layout and is stored in a final field
   * declared non-null, so it stays fixed for the life of the binding.
   */
  protected ListItemArticleEvenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, Guideline cardShadowGuide, TextView category,
      ConstraintLayout container, TextView date, RelativeLayout headlineContainer,
      CardView imageContainer, Guideline imageShadowGuide, ImageView indicator, View shadow,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardShadowGuide = cardShadowGuide;
    this.category = category;
    this.container = container;
    this.date = date;
    this.headlineContainer = headlineContainer;
    this.imageContainer = imageContainer;
    this.imageShadowGuide = imageShadowGuide;
    this.indicator = indicator;
    this.shadow = shadow;
    this.title = title;
  }

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable Article Article);

  @NonNull
  public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemArticleEvenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_even, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemArticleEvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from one and is not attached.
    return (ListItemArticleEvenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_article_even, null, false, component);
  }

  public static ListItemArticleEvenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleEvenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_item_article_even instead of inflating a new one.
    return (ListItemArticleEvenBinding)bind(component, view, R.layout.list_item_article_even);
  }
}
