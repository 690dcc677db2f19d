/*
 * Holds the fourteen views of the representative detail layout as public final fields, plus two
 * bindable values, a representative and a title-shown flag, whose setters a subclass must provide.
 * Every static inflate and bind method ends in the data binding library, which creates the binding
 * for the activity_representative_detail layout. The overloads without a component pass
 * DataBindingUtil's default component. The getters return the stored fields as they are, so each
 * is null until its value is assigned.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Representative;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class ActivityRepresentativeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView districtLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView partLabel;

  @NonNull
  public final TextView partText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected Representative mRepresentative;

  @Bindable
  protected Boolean mTitleShown;

  /**
   * _localFieldCount goes straight to the superclass, which sizes its observable-listener slots
   * from it. The views arrive already found and cast.
   */
  protected ActivityRepresentativeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView districtLabel, TextView emailLabel,
      TextView emailText, PlaceholderImageView image, ConstraintLayout imageContainer,
      TextView partLabel, TextView partText, TextView phoneLabel, TextView phoneText,
      NestedScrollView scroll, LinearLayout scrollContent, RelativeLayout toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.districtLabel = districtLabel;
    this.emailLabel = emailLabel;
    this.emailText = emailText;
    this.image = image;
    this.imageContainer = imageContainer;
    this.partLabel = partLabel;
    this.partText = partText;
    this.phoneLabel = phoneLabel;
    this.phoneText = phoneText;
    this.scroll = scroll;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * getRepresentative reads only mRepresentative, so an implementation must assign that field for
   * the getter to return the new value.
   */
  public abstract void setRepresentative(@Nullable Representative representative);

  @Nullable
  public Representative getRepresentative() {
    return mRepresentative;
  }

  /**
   * As with setRepresentative, getTitleShown sees a new value only if the implementation stores it
   * in mTitleShown.
   */
  public abstract void setTitleShown(@Nullable Boolean titleShown);

  @Nullable
  public Boolean getTitleShown() {
    return mTitleShown;
  }

  /**
   * With attachToRoot false, root supplies layout parameters but the inflated view is not added to
   * it.
   */
  @NonNull
  public static ActivityRepresentativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer using {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityRepresentativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepresentativeDetailBinding>inflateInternal(inflater, R.layout.activity_representative_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as the deprecated overload with a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityRepresentativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer using {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityRepresentativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepresentativeDetailBinding>inflateInternal(inflater, R.layout.activity_representative_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from the
   * activity_representative_detail layout.
   */
  public static ActivityRepresentativeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer using {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityRepresentativeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepresentativeDetailBinding)bind(component, view, R.layout.activity_representative_detail);
  }
}
