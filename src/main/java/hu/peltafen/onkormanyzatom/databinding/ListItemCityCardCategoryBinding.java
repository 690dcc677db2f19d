/*
 * Declares the binding contract for a city card category item in layout
 * list_item_city_card_category. It holds the card, content container, image and name views, plus a
 * bindable CityCardCategory and a nullable Boolean selection flag. Static inflate and bind
 * factories create or wrap the view with the default binding component. A subclass such as
 * ListItemCityCardCategoryBindingImpl implements the setters, which mark values dirty and schedule
 * a rebind.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory;

public abstract class ListItemCityCardCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @Bindable
  protected CityCardCategory mCategory;

  /**
   * Boxed so callers may pass null. ListItemCityCardCategoryBindingImpl reads null the same as
   * false.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Takes the views a subclass has already located. ListItemCityCardCategoryBindingImpl passes
   * zero observable local fields.
   */
  protected ListItemCityCardCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ConstraintLayout contentContainer, ImageView image,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentContainer = contentContainer;
    this.image = image;
    this.name = name;
  }

  public abstract void setCategory(@Nullable CityCardCategory category);

  @Nullable
  public CityCardCategory getCategory() {
    return mCategory;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCityCardCategoryBinding>inflateInternal(inflater, R.layout.list_item_city_card_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCityCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCityCardCategoryBinding>inflateInternal(inflater, R.layout.list_item_city_card_category, null, false, component);
  }

  /**
   * Wraps an existing list_item_city_card_category view rather than inflating a new one.
   */
  public static ListItemCityCardCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCityCardCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemCityCardCategoryBinding)bind(component, view, R.layout.list_item_city_card_category);
  }
}
