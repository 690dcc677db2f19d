/*
 * Holds typed references to the views of the city card detail layout, together with two bindable
 * values: a CityCard and a placeholder Drawable. The static inflate and bind methods create an
 * instance for R.layout.activity_city_card_detail. The subclass that comes back implements the two
 * setters, each of which stores its value and schedules a rebind. The getters return whatever the
 * setters last stored, so reading one before any set yields null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.CityCard;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

public abstract class ActivityCityCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cardRedeem;

  @NonNull
  public final LinearLayout cardRedeemContainer;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final CheckBox dataUsageCb;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountInfoContainer;

  @NonNull
  public final TextView discountLimitText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout email;

  @NonNull
  public final CheckView favorite;

  @NonNull
  public final ConstraintLayout favoriteShareContainer;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final ConstraintLayout phone;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ConstraintLayout web;

  /**
   * Last value passed to setCityCard; it may be null, and the subclass reads it when it pushes
   * data into the views.
   */
  @Bindable
  protected CityCard mCityCard;

  /**
   * Last value passed to setPlaceholder; null is allowed and is passed on unchanged.
   */
  @Bindable
  protected Drawable mPlaceholder;

  /**
   * Receives views already located by the subclass and stores each in a public final field, so the
   * fields stay fixed for the binding's lifetime; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ActivityCityCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView back, View bottomLine, TextView cardRedeem,
      LinearLayout cardRedeemContainer, ConstraintLayout contactContainer, CheckBox dataUsageCb,
      TextView description, TextView discount, LinearLayout discountInfoContainer,
      TextView discountLimitText, TextView discountText, ConstraintLayout email, CheckView favorite,
      ConstraintLayout favoriteShareContainer, TextView favoriteText, FrameLayout fragmentContainer,
      TextView mainTitle, ConstraintLayout navigation, ConstraintLayout phone,
      RelativeLayout relativeLayout, LinearLayout scrollContent, TextView secondaryTitle,
      ConstraintLayout share, ConstraintLayout web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.bottomLine = bottomLine;
    this.cardRedeem = cardRedeem;
    this.cardRedeemContainer = cardRedeemContainer;
    this.contactContainer = contactContainer;
    this.dataUsageCb = dataUsageCb;
    this.description = description;
    this.discount = discount;
    this.discountInfoContainer = discountInfoContainer;
    this.discountLimitText = discountLimitText;
    this.discountText = discountText;
    this.email = email;
    this.favorite = favorite;
    this.favoriteShareContainer = favoriteShareContainer;
    this.favoriteText = favoriteText;
    this.fragmentContainer = fragmentContainer;
    this.mainTitle = mainTitle;
    this.navigation = navigation;
    this.phone = phone;
    this.relativeLayout = relativeLayout;
    this.scrollContent = scrollContent;
    this.secondaryTitle = secondaryTitle;
    this.share = share;
    this.web = web;
  }

  /**
   * The subclass stores the card, marks it dirty and requests a rebind, so the views change on the
   * next binding pass rather than immediately.
   */
  public abstract void setCityCard(@Nullable CityCard cityCard);

  @Nullable
  public CityCard getCityCard() {
    return mCityCard;
  }

  public abstract void setPlaceholder(@Nullable Drawable placeholder);

  @Nullable
  public Drawable getPlaceholder() {
    return mPlaceholder;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the given component object is handed to the binding.
   */
  @Deprecated
  @NonNull
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityCardDetailBinding>inflateInternal(inflater, R.layout.activity_city_card_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityCardDetailBinding>inflateInternal(inflater, R.layout.activity_city_card_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityCityCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityCardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so that the binding class registered for it is built around the
    // view.
    return (ActivityCityCardDetailBinding)bind(component, view, R.layout.activity_city_card_detail);
  }
}
