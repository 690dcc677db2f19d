/*
 * Gives typed access to the container, the zoomable PhotoView and the caption of the
 * list_item_fullscreen_image layout. It declares no bindable variable, so callers set the picture
 * and text on the views themselves. Static inflate overloads build the layout either into an
 * optional parent or unattached, and bind overloads wrap a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component before delegating to
 * the deprecated overloads.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import hu.peltafen.onkormanyzatom.R;

public abstract class ListItemFullscreenImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView text;

  /**
   * Stores the three views that a concrete binding located in the inflated hierarchy; the views
   * are final, so each binding keeps the same views for its lifetime.
   */
  protected ListItemFullscreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout mainContainer, PhotoView photoView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.photoView = photoView;
    this.text = text;
  }

  @NonNull
  public static ListItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFullscreenImageBinding>inflateInternal(inflater, R.layout.list_item_fullscreen_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, returning an unattached view tree.
    return ViewDataBinding.<ListItemFullscreenImageBinding>inflateInternal(inflater, R.layout.list_item_fullscreen_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_fullscreen_image, using the default component.
   */
  public static ListItemFullscreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFullscreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding so that the matching binding type is created and then
    // cast to this class.
    return (ListItemFullscreenImageBinding)bind(component, view, R.layout.list_item_fullscreen_image);
  }
}
