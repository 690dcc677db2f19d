/*
 * Base type for a representative list row: it exposes five views as final fields and two bindable
 * values, the Representative item and a category Drawable, and leaves both setters to a subclass.
 * The inflate overloads end in inflateInternal with R.layout.list_item_representative, and the
 * ones without a component use DataBindingUtil's default one; bind attaches to a view already
 * inflated from that layout.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Representative;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemRepresentativeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView membership;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setItem and returned unchanged by getItem.
   */
  @Bindable
  protected Representative mItem;

  /**
   * Holds whatever setCategoryImage last stored; getCategoryImage returns it as is.
   */
  @Bindable
  protected Drawable mCategoryImage;

  /**
   * Views arrive in the order cardView, description, image, membership, title, and subclasses must
   * cast their slots to match.
   */
  protected ListItemRepresentativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardView, TextView description,
      PlaceholderImageView image, TextView membership, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.image = image;
    this.membership = membership;
    this.title = title;
  }

  /**
   * Implementations store the item and schedule a rebind before the views change.
   */
  public abstract void setItem(@Nullable Representative item);

  @Nullable
  public Representative getItem() {
    return mItem;
  }

  public abstract void setCategoryImage(@Nullable Drawable categoryImage);

  @Nullable
  public Drawable getCategoryImage() {
    return mCategoryImage;
  }

  @NonNull
  public static ListItemRepresentativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.list_item_representative, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRepresentativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component explicitly bypasses the default from DataBindingUtil.
    return ViewDataBinding.<ListItemRepresentativeBinding>inflateInternal(inflater, R.layout.list_item_representative, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRepresentativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.list_item_representative, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRepresentativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no parent layout params.
    return ViewDataBinding.<ListItemRepresentativeBinding>inflateInternal(inflater, R.layout.list_item_representative, null, false, component);
  }

  public static ListItemRepresentativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemRepresentativeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout.
    return (ListItemRepresentativeBinding)bind(component, view, R.layout.list_item_representative);
  }
}
