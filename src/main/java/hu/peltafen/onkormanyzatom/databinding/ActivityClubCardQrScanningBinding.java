/*
 * Holds typed references to the views of the club card QR scanning layout, including a CameraX
 * PreviewView for the camera feed. Its static inflate and bind methods create an instance for
 * R.layout.activity_club_card_qr_scanning. It declares no bindable variables, so it only hands the
 * views to the caller.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityClubCardQrScanningBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout peltafenContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Stores the views located by the subclass in public final fields that never change afterwards;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ActivityClubCardQrScanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout peltafenContainer, ImageView back,
      PreviewView cameraPreview, TextView message, ImageView readImage, TextView title,
      RelativeLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.peltafenContainer = peltafenContainer;
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.message = message;
    this.readImage = readImage;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated view is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityClubCardQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClubCardQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls the same inflation path as the other overloads, with an explicit component handed to
    // the binding.
    return ViewDataBinding.<ActivityClubCardQrScanningBinding>inflateInternal(inflater, R.layout.activity_club_card_qr_scanning, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static ActivityClubCardQrScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClubCardQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClubCardQrScanningBinding>inflateInternal(inflater, R.layout.activity_club_card_qr_scanning, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static ActivityClubCardQrScanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClubCardQrScanningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that the binding class registered for it is built around the
    // view.
    return (ActivityClubCardQrScanningBinding)bind(component, view, R.layout.activity_club_card_qr_scanning);
  }
}
