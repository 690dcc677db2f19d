/*
 * Holds the image view and its card container for the list_item_gallery_1_1 layout, together with
 * the Image they present. Static inflate overloads build the layout, either into an optional
 * parent or unattached, and bind overloads wrap a view that already exists. The overloads without
 * a component pass DataBindingUtil's default one to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. The Image is set through the abstract setImage and read back with
 * getImage.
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
import hu.peltafen.onkormanyzatom.data.model.Image;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemGallery11Binding extends ViewDataBinding {
  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final CardView imageContainer;

  @Bindable
  protected Image mImage;

  /**
   * Stores the two views that a concrete binding found in the inflated hierarchy; both are final
   * and fixed for the binding's lifetime.
   */
  protected ListItemGallery11Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaceholderImageView image, CardView imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
  }

  /**
   * Left to the subclass, which decides how the Image reaches the views and when a rebind is
   * requested.
   */
  public abstract void setImage(@Nullable Image image);

  @Nullable
  public Image getImage() {
    return mImage;
  }

  @NonNull
  public static ListItemGallery11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGallery11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGallery11Binding>inflateInternal(inflater, R.layout.list_item_gallery_1_1, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGallery11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGallery11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is unattached.
    return ViewDataBinding.<ListItemGallery11Binding>inflateInternal(inflater, R.layout.list_item_gallery_1_1, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_gallery_1_1, using the default component.
   */
  public static ListItemGallery11Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGallery11Binding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemGallery11Binding)bind(component, view, R.layout.list_item_gallery_1_1);
  }
}
