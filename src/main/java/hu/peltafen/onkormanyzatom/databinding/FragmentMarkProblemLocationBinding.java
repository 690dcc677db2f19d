/*
 * Declares the binding type for the problem location layout. It exposes a map view, latitude and
 * longitude texts, a mark text, a signal strength image and their container, with no bindable
 * variables, so it only provides typed access to views. The static inflate and bind methods build
 * it from the fragment_mark_problem_location layout, using the default binding component unless
 * one is given.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentMarkProblemLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView latitude;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView markText;

  @NonNull
  public final ImageView signalStrength;

  /**
   * The views arrive already looked up and are stored as they are; the local field count is passed
   * on to ViewDataBinding.
   */
  protected FragmentMarkProblemLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView latitude, ConstraintLayout locationContainer,
      TextView longitude, MapView map, TextView markText, ImageView signalStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latitude = latitude;
    this.locationContainer = locationContainer;
    this.longitude = longitude;
    this.map = map;
    this.markText = markText;
    this.signalStrength = signalStrength;
  }

  /**
   * Passing attachToRoot true adds the inflated layout to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarkProblemLocationBinding>inflateInternal(inflater, R.layout.fragment_mark_problem_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkProblemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that attach the root themselves.
    return ViewDataBinding.<FragmentMarkProblemLocationBinding>inflateInternal(inflater, R.layout.fragment_mark_problem_location, null, false, component);
  }

  /**
   * The view must be the root of a fragment_mark_problem_location layout.
   */
  public static FragmentMarkProblemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkProblemLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for the view being of this type.
    return (FragmentMarkProblemLocationBinding)bind(component, view, R.layout.fragment_mark_problem_location);
  }
}
