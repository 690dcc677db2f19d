/*
 * Declares the twelve views of the imprint detail layout and four bindable values. These are the
 * Imprint shown, the adapter and item decoration for the images list, and a nullable titleShown
 * flag. Each value has an abstract setter left to an implementation and a getter that returns the
 * last stored field, which is null until set. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those hand
 * R.layout.activity_imprint_detail to ViewDataBinding, either inflating a new tree or wrapping an
 * existing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Imprint;
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class ActivityImprintDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final WebView article;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView date;
    @NonNull
    public final PlaceholderImageView image;
    @NonNull
    public final RecyclerView images;
    @NonNull
    public final ConstraintLayout imagesContainer;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final LinearLayout scrollContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Null until setArticle stores one; getArticle returns this field directly.
     */
    @Bindable
    protected Imprint mArticle;
    @Bindable
    protected ArticleImagesAdapter mImagesAdapter;
    @Bindable
    protected SpaceItemDecoration mItemDecoration;
    /**
     * A boxed Boolean, so besides true and false it can be null, which is also its value before
     * setTitleShown runs; callers that unbox getTitleShown() must handle null, or unboxing throws.
     */
    @Bindable
    protected Boolean mTitleShown;

    /**
     * Every view is stored exactly as passed, so an implementation must supply the views in this
     * parameter order.
     */
    protected ActivityImprintDetailBinding(Object _bindingComponent, View _root,
          int _localFieldCount, AppBarLayout appBar, WebView article, ImageView back, TextView date,
          PlaceholderImageView image, RecyclerView images, ConstraintLayout imagesContainer,
          NestedScrollView scroll, LinearLayout scrollContent, Toolbar toolbar,
          CollapsingToolbarLayout toolbarLayout, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.article = article;
        this.back = back;
        this.date = date;
        this.image = image;
        this.images = images;
        this.imagesContainer = imagesContainer;
        this.scroll = scroll;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Abstract: storing the value and scheduling a rebind are left to the implementation, while
     * the base only keeps the field and its getter.
     */
    public abstract void setArticle(@Nullable Imprint article);

    @Nullable
    public Imprint getArticle() {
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
     * Accepts null, which getTitleShown then returns.
     */
    public abstract void setTitleShown(@Nullable Boolean titleShown);

    @Nullable
    public Boolean getTitleShown() {
        return mTitleShown;
    }

    @NonNull
    public static ActivityImprintDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImprintDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityImprintDetailBinding>inflateInternal(inflater, R.layout.activity_imprint_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImprintDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImprintDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // A null parent and false: the inflated tree is returned unattached.
        return ViewDataBinding.<ActivityImprintDetailBinding>inflateInternal(inflater, R.layout.activity_imprint_detail, null, false, component);
    }

    public static ActivityImprintDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImprintDetailBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast assumes the view came from
        // activity_imprint_detail.
        return (ActivityImprintDetailBinding)bind(component, view, R.layout.activity_imprint_detail);
    }
}
