/*
 * Gives typed access to the views of the fragment_add_problem_camera layout, plus static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Every factory
 * passes R.layout.fragment_add_problem_camera to the data binding library, and the concrete
 * subclass supplies the six view references through the protected constructor. The class holds no
 * bindable variables, so callers use only the view fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentAddProblemCameraBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout openCamera;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final CardView root;

  @NonNull
  public final LinearLayout takePhoto;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the camera
   * implementation passes 0 because it observes nothing. The view fields are final, so they are
   * set once here and never re-pointed.
   */
  protected FragmentAddProblemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview, ImageView close, ConstraintLayout openCamera, ImageView photo,
      CardView root, LinearLayout takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.close = close;
    this.openCamera = openCamera;
    this.photo = photo;
    this.root = root;
    this.takePhoto = takePhoto;
  }

  /**
   * Uses the component registered through DataBindingUtil and inflates with no parent. As a
   * result, no container layout params are applied to the root.
   */
  @NonNull
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToParent false means the returned root is detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentAddProblemCameraBinding>inflateInternal(inflater, R.layout.fragment_add_problem_camera, null, false, component);
  }

  /**
   * With a parent, LayoutInflater builds the root's layout params from it even when attachToParent
   * is false. With true, the root is also added to that parent.
   */
  @NonNull
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProblemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProblemCameraBinding>inflateInternal(inflater, R.layout.fragment_add_problem_camera, parent, attachToParent, component);
  }

  /**
   * Expects a view that was inflated from fragment_add_problem_camera. The result is cast to this
   * binding type.
   */
  public static FragmentAddProblemCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProblemCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddProblemCameraBinding)bind(component, view, R.layout.fragment_add_problem_camera);
  }
}
