/*
 * Declares the binding contract for the city card list item. It holds the card, category name,
 * distance, image and title views of layout list_item_city_card, plus two bindable values: a
 * CityCard and a category Drawable. Callers get an instance from the static inflate or bind
 * factories, then pass data through setCard and setCategoryImage. A subclass such as
 * ListItemCityCardBindingImpl implements those setters by marking the binding dirty and scheduling
 * a rebind.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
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
import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ListItemCityCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView title;

  /**
   * Last card passed to setCard. It is null until one is set, and getCard returns it as stored.
   */
  @Bindable
  protected CityCard mCard;

  @Bindable
  protected Drawable mCategoryImage;

  /**
   * Receives view references that a subclass has already located. _localFieldCount is the number
   * of observable fields the base class tracks, and ListItemCityCardBindingImpl passes zero.
   */
  protected ListItemCityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView categoryName, TextView distance, PlaceholderImageView image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.categoryName = categoryName;
    this.distance = distance;
    this.image = image;
    this.title = title;
  }

  public abstract void setCard(@Nullable CityCard card);

  @Nullable
  public CityCard getCard() {
    return mCard;
  }

  public abstract void setCategoryImage(@Nullable Drawable categoryImage);

  @Nullable
  public Drawable getCategoryImage() {
    return mCategoryImage;
  }

  /**
   * Inflates list_item_city_card with the default binding component. When attachToRoot is false,
   * root only supplies layout parameters and the returned view stays detached.
   */
  @NonNull
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCityCardBinding>inflateInternal(inflater, R.layout.list_item_city_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCityCardBinding>inflateInternal(inflater, R.layout.list_item_city_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_city_card, using the default component, instead
   * of inflating a new one.
   */
  public static ListItemCityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCityCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemCityCardBinding)bind(component, view, R.layout.list_item_city_card);
  }
}
