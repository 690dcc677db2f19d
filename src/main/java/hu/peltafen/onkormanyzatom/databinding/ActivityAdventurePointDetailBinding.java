/*
 * Exposes three views of the activity_adventure_point_detail layout as typed fields and holds one
 * bindable Point for the layout to read. All static factories reach ViewDataBinding with that
 * layout resource, and the non-deprecated ones add DataBindingUtil's default component. The
 * concrete subclass fills the fields through the protected constructor and implements setPoint.
 * getPoint returns whatever that setter last stored, or null before the first call.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Point;

public abstract class ActivityAdventurePointDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout imageContainer;

  @Bindable
  protected Point mPoint;

  /**
   * Views are stored in parameter order, and the subclass passes 0 as the observable field count.
   */
  protected ActivityAdventurePointDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, FrameLayout fragmentContainer,
      ConstraintLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.imageContainer = imageContainer;
  }

  /**
   * Implementations record the point, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setPoint(@Nullable Point point);

  @Nullable
  public Point getPoint() {
    return mPoint;
  }

  /**
   * Needs a parent; attachToRoot decides whether the inflated hierarchy is added to it.
   */
  @NonNull
  public static ActivityAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdventurePointDetailBinding>inflateInternal(inflater, R.layout.activity_adventure_point_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload.
   */
  @NonNull
  public static ActivityAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAdventurePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdventurePointDetailBinding>inflateInternal(inflater, R.layout.activity_adventure_point_detail, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityAdventurePointDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAdventurePointDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind helper returns ViewDataBinding, hence the cast.
    return (ActivityAdventurePointDetailBinding)bind(component, view, R.layout.activity_adventure_point_detail);
  }
}
