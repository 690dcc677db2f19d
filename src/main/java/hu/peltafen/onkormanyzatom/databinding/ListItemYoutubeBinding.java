/*
 * Declares the binding for the list_item_youtube layout. It exposes the card, date, thumbnail
 * image and title views as fields and holds the Snippet they display. Every static inflate and
 * bind method goes through ViewDataBinding with this layout id, and the overloads without a
 * component pass the default one. The concrete subclass implements setSnippet and decides when the
 * views are refreshed.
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
import hu.peltafen.onkormanyzatom.data.model.youtube.Snippet;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView title;

  /**
   * Returned by getSnippet and written by the subclass in setSnippet before it schedules a rebind,
   * so it stays null until a snippet is set.
   */
  @Bindable
  protected Snippet mSnippet;

  /**
   * Keeps the view references handed in by the subclass, which has already located them in the
   * inflated layout.
   */
  protected ListItemYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView date, PlaceholderImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.date = date;
    this.image = image;
    this.title = title;
  }

  public abstract void setSnippet(@Nullable Snippet snippet);

  @Nullable
  public Snippet getSnippet() {
    return mSnippet;
  }

  @NonNull
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and root only provides
    // layout parameters.
    return ViewDataBinding.<ListItemYoutubeBinding>inflateInternal(inflater, R.layout.list_item_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ListItemYoutubeBinding>inflateInternal(inflater, R.layout.list_item_youtube, null, false, component);
  }

  @NonNull
  public static ListItemYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a list_item_youtube layout.
    return (ListItemYoutubeBinding)bind(component, view, R.layout.list_item_youtube);
  }
}
