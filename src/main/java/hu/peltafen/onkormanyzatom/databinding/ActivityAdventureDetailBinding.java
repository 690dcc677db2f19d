/*
 * Exposes the views of the activity_adventure_detail layout as typed fields and carries one
 * bindable value, an Adventure, for the layout to read. Instances come from the static inflate and
 * bind factories, all of which reach ViewDataBinding with that layout resource; the non-deprecated
 * overloads add DataBindingUtil's default component. The concrete subclass supplies the seventeen
 * views through the protected constructor and implements setAdventure. getAdventure only reads
 * back what that setter stored.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;

public abstract class ActivityAdventureDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * btn1 to btn7 are independent fields, and the subclass decides which mapped slot fills each
   * one.
   */
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView btn3;

  @NonNull
  public final ImageView btn4;

  @NonNull
  public final ImageView btn5;

  @NonNull
  public final ImageView btn6;

  @NonNull
  public final ImageView btn7;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View fragmentContainerShadow;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final View insetView;

  @NonNull
  public final ConstraintLayout navigationButtonContainer;

  @NonNull
  public final RelativeLayout taskContainer;

  @NonNull
  public final FrameLayout taskFragmentsContainer;

  @Bindable
  protected Adventure mAdventure;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views are
   * stored one-to-one in declaration order, so the subclass must pass them in exactly this order.
   */
  protected ActivityAdventureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView btn1, ImageView btn2, ImageView btn3,
      ImageView btn4, ImageView btn5, ImageView btn6, ImageView btn7, ImageView close,
      FrameLayout fragmentContainer, View fragmentContainerShadow,
      ConstraintLayout imageContainer, ImageView indicator, View insetView,
      ConstraintLayout navigationButtonContainer, RelativeLayout taskContainer,
      FrameLayout taskFragmentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.close = close;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerShadow = fragmentContainerShadow;
    this.imageContainer = imageContainer;
    this.indicator = indicator;
    this.insetView = insetView;
    this.navigationButtonContainer = navigationButtonContainer;
    this.taskContainer = taskContainer;
    this.taskFragmentsContainer = taskFragmentsContainer;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind; null is
   * accepted.
   */
  public abstract void setAdventure(@Nullable Adventure adventure);

  /**
   * Returns null until setAdventure has been called.
   */
  @Nullable
  public Adventure getAdventure() {
    return mAdventure;
  }

  /**
   * Needs a non-null parent; attachToRoot controls whether the inflated hierarchy is added to it.
   */
  @NonNull
  public static ActivityAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_adventure_detail and returns the binding typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivityAdventureDetailBinding>inflateInternal(inflater, R.layout.activity_adventure_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, through the deprecated overload below.
   */
  @NonNull
  public static ActivityAdventureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAdventureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdventureDetailBinding>inflateInternal(inflater, R.layout.activity_adventure_detail, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityAdventureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAdventureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind helper is typed as ViewDataBinding.
    return (ActivityAdventureDetailBinding)bind(component, view, R.layout.activity_adventure_detail);
  }
}
