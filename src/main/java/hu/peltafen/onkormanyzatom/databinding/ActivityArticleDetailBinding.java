/*
 * Gives typed access to the views of activity_article_detail and holds four bindable variables
 * that feed the layout's expressions: an Article, an ArticleImagesAdapter, a SpaceItemDecoration
 * and a Boolean title flag. Setters are abstract so the concrete binding can mark the matching
 * dirty flag, notify observers and request a rebind. Getters return the last value set, which may
 * be null. Overloads without a component use DataBindingUtil's default and delegate to deprecated
 * Object-typed versions, which inflate R.layout.activity_article_detail or bind a view already
 * inflated from it.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Article;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WebView article;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final View fakeStreamView;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final TextView lead;

  @NonNull
  public final ConstraintLayout linksContainer;

  @NonNull
  public final LinearLayout linksItemContainer;

  @NonNull
  public final TextView linksLabel;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final CardView sponsorCard;

  @NonNull
  public final ConstraintLayout streamContainer;

  @NonNull
  public final PlayerView streamPlayer;

  @NonNull
  public final TextView streamWarningText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout youtubeContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  @NonNull
  public final TextView youtubeWarningText;

  /**
   * Set through setArticle. When rebinding, the concrete binding reads the article's text,
   * headline image, sponsor image and category from it. A null value leaves those views with null
   * text and zero colours.
   */
  @Bindable
  protected Article mArticle;

  /**
   * Set through setImagesAdapter and handed to the images RecyclerView on rebind.
   */
  @Bindable
  protected ArticleImagesAdapter mImagesAdapter;

  @Bindable
  protected SpaceItemDecoration mItemDecoration;

  /**
   * Boxed so it can be null. The concrete binding unboxes null as false, which gives the toolbar
   * title a target alpha of 0.
   */
  @Bindable
  protected Boolean mTitleShown;

  /**
   * The subclass calls this with views cast from its mapBindings array, in exactly this parameter
   * order. _localFieldCount is the number of observed fields, which is zero for the shown
   * subclass.
   */
  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, WebView article, ImageView back, TextView date, View fakeStreamView,
      PlaceholderImageView image, RecyclerView images, ConstraintLayout imagesContainer,
      TextView lead, ConstraintLayout linksContainer, LinearLayout linksItemContainer,
      TextView linksLabel, NestedScrollView scroll, LinearLayout scrollContent,
      CardView sponsorCard, ConstraintLayout streamContainer, PlayerView streamPlayer,
      TextView streamWarningText, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      TextView toolbarTitle, ConstraintLayout youtubeContainer, YouTubePlayerView youtubePlayer,
      TextView youtubeWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.article = article;
    this.back = back;
    this.date = date;
    this.fakeStreamView = fakeStreamView;
    this.image = image;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.lead = lead;
    this.linksContainer = linksContainer;
    this.linksItemContainer = linksItemContainer;
    this.linksLabel = linksLabel;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.sponsorCard = sponsorCard;
    this.streamContainer = streamContainer;
    this.streamPlayer = streamPlayer;
    this.streamWarningText = streamWarningText;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.youtubeContainer = youtubeContainer;
    this.youtubePlayer = youtubePlayer;
    this.youtubeWarningText = youtubeWarningText;
  }

  /**
   * The implementation stores the value, sets the article dirty bit and requests a rebind. The
   * views therefore update on the next executeBindings, not inside this call.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  public abstract void setImagesAdapter(@Nullable ArticleImagesAdapter imagesAdapter);

  @Nullable
  public ArticleImagesAdapter getImagesAdapter() {
    return mImagesAdapter;
  }

  public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

  @Nullable
  public SpaceItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * Null is allowed and is treated as false when the title alpha is computed.
   */
  public abstract void setTitleShown(@Nullable Boolean titleShown);

  @Nullable
  public Boolean getTitleShown() {
    return mTitleShown;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null, and the delegated overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_article_detail into root, attaches it only if attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_article_detail hierarchy, and the result
    // is cast to this type.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
