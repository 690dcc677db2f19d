/*
 * Holds typed references to the views of the QR scanning layout, among them a CameraX PreviewView
 * for the camera feed. It declares no bound variables, so it has no setters, getters or dirty
 * state. The static inflate and bind methods create it from R.layout.activity_qr_scanning, and
 * callers then work with the public view fields directly.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class ActivityQrScanningBinding extends ViewDataBinding {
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
  public final LinearLayout titleContainer;

  @NonNull
  public final Space titleMessageSpace;

  /**
   * Stores views that a subclass has already located. The fields are final, so they refer to the
   * same view objects for the life of the binding.
   */
  protected ActivityQrScanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, PreviewView cameraPreview, TextView message, ImageView readImage,
      TextView title, LinearLayout titleContainer, Space titleMessageSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.message = message;
    this.readImage = readImage;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleMessageSpace = titleMessageSpace;
  }

  @NonNull
  public static ActivityQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the inflated root is not added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrScanningBinding>inflateInternal(inflater, R.layout.activity_qr_scanning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityQrScanningBinding>inflateInternal(inflater, R.layout.activity_qr_scanning, null, false, component);
  }

  public static ActivityQrScanningBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrScanningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_qr_scanning, the layout id passed to the base
    // bind.
    return (ActivityQrScanningBinding)bind(component, view, R.layout.activity_qr_scanning);
  }
}
