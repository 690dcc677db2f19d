/*
 * Declares the binding for the list_item_youtube_video layout. It exposes the card, date,
 * thumbnail image and title views as fields and holds the YoutubeVideo they display. Each static
 * inflate or bind variant delegates to ViewDataBinding with this layout id, and the overloads that
 * take no component use the default one. The concrete subclass supplies setVideo and controls when
 * the views are refreshed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemYoutubeVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView title;

  /**
   * Returned by getVideo and assigned by the subclass in setVideo before a rebind is scheduled, so
   * it is null until a video is set.
   */
  @Bindable
  protected YoutubeVideo mVideo;

  /**
   * Stores the views that the subclass has already found in the inflated layout.
   */
  protected ListItemYoutubeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView date, PlaceholderImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.date = date;
    this.image = image;
    this.title = title;
  }

  public abstract void setVideo(@Nullable YoutubeVideo video);

  @Nullable
  public YoutubeVideo getVideo() {
    return mVideo;
  }

  @NonNull
  public static ListItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, and root is used only for layout
    // parameters.
    return ViewDataBinding.<ListItemYoutubeVideoBinding>inflateInternal(inflater, R.layout.list_item_youtube_video, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so no layout parameters come from one.
    return ViewDataBinding.<ListItemYoutubeVideoBinding>inflateInternal(inflater, R.layout.list_item_youtube_video, null, false, component);
  }

  @NonNull
  public static ListItemYoutubeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYoutubeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a list_item_youtube_video layout.
    return (ListItemYoutubeVideoBinding)bind(component, view, R.layout.list_item_youtube_video);
  }
}
