/*
 * Exposes the image and its card container from list_item_publication, together with a bindable
 * Publication. It offers the same inflate and bind factories as the other list item bindings. The
 * setter is abstract: the concrete subclass stores the value in mPublication and requests a
 * rebind, while getPublication only reads that field back. Each overload without a component
 * passes DataBindingUtil's default component on. Every path therefore ends in inflateInternal or
 * the base bind, called with R.layout.list_item_publication.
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
import hu.peltafen.onkormanyzatom.data.model.Publication;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemPublicationBinding extends ViewDataBinding {
  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final CardView imageContainer;

  @Bindable
  protected Publication mPublication;

  /**
   * Both views arrive already located by the subclass constructor, which passes 0 as the
   * observable field count.
   */
  protected ListItemPublicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderImageView image, CardView imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
  }

  /**
   * ListItemPublicationBindingImpl implements this: it stores the value, sets dirty bit 0x1 and
   * requests a rebind, so the title and image follow the new value.
   */
  public abstract void setPublication(@Nullable Publication publication);

  @Nullable
  public Publication getPublication() {
    return mPublication;
  }

  @NonNull
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into an optional parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ListItemPublicationBinding>inflateInternal(inflater, R.layout.list_item_publication, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ListItemPublicationBinding>inflateInternal(inflater, R.layout.list_item_publication, null, false, component);
  }

  public static ListItemPublicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPublicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout id, and its result is cast to this type.
    return (ListItemPublicationBinding)bind(component, view, R.layout.list_item_publication);
  }
}
