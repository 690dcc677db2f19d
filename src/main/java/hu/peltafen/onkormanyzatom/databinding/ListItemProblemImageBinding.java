/*
 * Holds typed references to the three views of the list_item_problem_image layout: an image, its
 * constraint container and a remove image. It also provides static factories that either inflate
 * that layout or wrap a view that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Every path
 * therefore ends in inflateInternal or the base bind, called with
 * R.layout.list_item_problem_image. No data variable is declared, so nothing set through this
 * class changes these views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ListItemProblemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView remove;

  /**
   * Receives views that a subclass has already found in the inflated layout and stores them
   * unchanged; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ListItemProblemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout mainContainer, ImageView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mainContainer = mainContainer;
    this.remove = remove;
  }

  @NonNull
  public static ListItemProblemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProblemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into an optional parent, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ListItemProblemImageBinding>inflateInternal(inflater, R.layout.list_item_problem_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProblemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProblemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ListItemProblemImageBinding>inflateInternal(inflater, R.layout.list_item_problem_image, null, false, component);
  }

  public static ListItemProblemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProblemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, and its result is cast to this type.
    return (ListItemProblemImageBinding)bind(component, view, R.layout.list_item_problem_image);
  }
}
