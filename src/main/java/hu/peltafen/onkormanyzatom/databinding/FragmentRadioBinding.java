/*
 * Declares the view fields of the radio screen layout and the factory methods that create a
 * binding for it. Every inflate overload ends in inflateInternal with R.layout.fragment_radio, and
 * each bind overload wraps an existing view of that layout. Overloads that take no component pass
 * DataBindingUtil's default component. A subclass supplies the views through the constructor and
 * performs the binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public abstract class FragmentRadioBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noConnectionText;

  @NonNull
  public final TextView retry;

  @NonNull
  public final Barrier topBarrier;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, CardView card, ImageView controlIcon, PlaceholderImageView image,
      TextView infoText, TextView noConnectionText, TextView retry, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.card = card;
    this.controlIcon = controlIcon;
    this.image = image;
    this.infoText = infoText;
    this.noConnectionText = noConnectionText;
    this.retry = retry;
    this.topBarrier = topBarrier;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, null, false, component);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_radio layout.
    return (FragmentRadioBinding)bind(component, view, R.layout.fragment_radio);
  }
}
