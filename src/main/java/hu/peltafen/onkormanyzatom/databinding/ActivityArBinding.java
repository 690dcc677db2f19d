/*
 * Exposes the views of the activity_ar layout as typed final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated Object-typed overload, which hands R.layout.activity_ar to ViewDataBinding. The
 * object returned is a concrete subclass such as ActivityArBindingImpl, which supplies the view
 * references through the protected constructor.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityArBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arInset;

  @NonNull
  public final RelativeLayout arRoot;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView photoBtn;

  @NonNull
  public final ImageView placeBtn;

  @NonNull
  public final FrameLayout pnlFlash;

  @NonNull
  public final ImageView rotateBtn;

  @NonNull
  public final RelativeLayout viewerArBtn;

  @NonNull
  public final TextView viewerArText;

  /**
   * Stores each located view in its final field. The subclass passes the views in this parameter
   * order, so reordering the parameters here would swap references between fields.
   */
  protected ActivityArBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout arInset, RelativeLayout arRoot, RelativeLayout back, ImageView photoBtn,
      ImageView placeBtn, FrameLayout pnlFlash, ImageView rotateBtn, RelativeLayout viewerArBtn,
      TextView viewerArText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arInset = arInset;
    this.arRoot = arRoot;
    this.back = back;
    this.photoBtn = photoBtn;
    this.placeBtn = placeBtn;
    this.pnlFlash = pnlFlash;
    this.rotateBtn = rotateBtn;
    this.viewerArBtn = viewerArBtn;
    this.viewerArText = viewerArText;
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered, and the Object overload accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ar, attaches it to root only when attachToRoot is true,
    // and returns the binding for the new hierarchy.
    return ViewDataBinding.<ActivityArBinding>inflateInternal(inflater, R.layout.activity_ar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityArBinding>inflateInternal(inflater, R.layout.activity_ar, null, false, component);
  }

  public static ActivityArBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityArBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_ar hierarchy, and the binding found for
    // it is cast to this type.
    return (ActivityArBinding)bind(component, view, R.layout.activity_ar);
  }
}
