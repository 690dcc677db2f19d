/*
 * Gives typed, non-null access to the views of the activity_add_problem layout, so callers use
 * fields instead of looking views up by id. Every static factory ends in ViewDataBinding, through
 * either inflateInternal or bind, with that one layout resource. The non-deprecated overloads only
 * add DataBindingUtil's default component. A concrete subclass supplies the views through the
 * protected constructor, and the fields are final from then on. No binding variable or setter is
 * declared, so these fields are the whole public surface.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityAddProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final TextView counter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView markText;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView previous;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ImageView signalStrength;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass in
   * this package passes 0. Arguments are stored one-to-one into the same-named fields, so the
   * parameter order must match the subclass call exactly.
   */
  protected ActivityAddProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout cameraContainer, TextView counter,
      FrameLayout fragmentContainer, TextView latitude, ConstraintLayout locationContainer,
      TextView longitude, TextView markText, LinearLayout navigationContainer, TextView next,
      TextView previous, RelativeLayout progress, ImageView signalStrength, TextView title,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraContainer = cameraContainer;
    this.counter = counter;
    this.fragmentContainer = fragmentContainer;
    this.latitude = latitude;
    this.locationContainer = locationContainer;
    this.longitude = longitude;
    this.markText = markText;
    this.navigationContainer = navigationContainer;
    this.next = next;
    this.previous = previous;
    this.progress = progress;
    this.signalStrength = signalStrength;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * root is required here. attachToRoot decides whether the inflated hierarchy is added to it, and
   * in both cases the binding for the layout root is returned.
   */
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result come back as this type with no
    // cast at the call site.
    return ViewDataBinding.<ActivityAddProblemBinding>inflateInternal(inflater, R.layout.activity_add_problem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload below.
   */
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAddProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProblemBinding>inflateInternal(inflater, R.layout.activity_add_problem, null, false, component);
  }

  /**
   * Wraps an already inflated activity_add_problem root view instead of inflating a new one.
   */
  @NonNull
  public static ActivityAddProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAddProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper is typed as ViewDataBinding, hence the cast to this type.
    return (ActivityAddProblemBinding)bind(component, view, R.layout.activity_add_problem);
  }
}
