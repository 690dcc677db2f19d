/*
 * Binds one card holding a placeholder image view to a single nullable url string for the layout
 * list_item_article_image. Every inflate and bind factory ends in a ViewDataBinding helper called
 * with that layout id and casts the result to this type. Callers then push the url through setUrl,
 * whose work is done by the concrete subclass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemArticleImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final PlaceholderImageView image;

  /**
   * Holds the last value passed to setUrl; subclasses write it and getUrl only reads it back, so
   * it stays null until the first set.
   */
  @Bindable
  protected String mUrl;

  protected ListItemArticleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, PlaceholderImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
  }

  /**
   * The implementation stores the url and schedules a rebind rather than reloading the image at
   * once.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent still resolves the
   * root's layout parameters.
   */
  @NonNull
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemArticleImageBinding)ViewDataBinding.<ListItemArticleImageBinding>inflateInternal(inflater, R.layout.list_item_article_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root is left detached and its layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static ListItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemArticleImageBinding)ViewDataBinding.<ListItemArticleImageBinding>inflateInternal(inflater, R.layout.list_item_article_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ListItemArticleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArticleImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemArticleImageBinding)bind(component, view, R.layout.list_item_article_image);
  }
}
