/*
 * Declares the binding type for the municipality TV layout. It exposes a player view, an error
 * text and a back image, with no bindable variables. The static inflate and bind methods build it
 * from the fragment_municipality_tv layout, using the default binding component unless one is
 * given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentMunicipalityTvBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView error;

  @NonNull
  public final PlayerView player;

  /**
   * Stores the three looked-up views; the local field count goes to ViewDataBinding.
   */
  protected FragmentMunicipalityTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView error, PlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.error = error;
    this.player = player;
  }

  /**
   * attachToRoot true adds the inflated layout to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMunicipalityTvBinding>inflateInternal(inflater, R.layout.fragment_municipality_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMunicipalityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMunicipalityTvBinding>inflateInternal(inflater, R.layout.fragment_municipality_tv, null, false, component);
  }

  /**
   * The view must be the root of a fragment_municipality_tv layout.
   */
  public static FragmentMunicipalityTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMunicipalityTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMunicipalityTvBinding)bind(component, view, R.layout.fragment_municipality_tv);
  }
}
