/*
 * Declares the QR task layout binding: eight view references that the constructor sets once, plus
 * two bindable variables, the task and a completed flag. The views include a camera preview inside
 * a preview container, the title and description texts, and the completion labels. The setters are
 * abstract and left to a subclass, and the getters return the last stored value. Static inflate
 * and bind overloads create a binding for fragment_adventure_qr_task or attach one to it, with the
 * short forms supplying the default data binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

public abstract class FragmentAdventureQrTaskBinding extends ViewDataBinding {
  /**
   * PreviewView is the CameraX view that displays the camera feed. The binding only keeps a
   * reference to it.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final TextView title;

  /**
   * May be null. getTask returns whatever the subclass setter last stored.
   */
  @Bindable
  protected Task mTask;

  @Bindable
  protected Boolean mCompleted;

  /**
   * The views arrive in this order from the subclass's mapped slots. _localFieldCount counts the
   * observable fields the binding watches.
   */
  protected FragmentAdventureQrTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PreviewView cameraPreview, TextView completedLabel,
      TextView completedTitle, TextView description, RelativeLayout previewContainer,
      ImageView readImage, ConstraintLayout scrollContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.completedLabel = completedLabel;
    this.completedTitle = completedTitle;
    this.description = description;
    this.previewContainer = previewContainer;
    this.readImage = readImage;
    this.scrollContent = scrollContent;
    this.title = title;
  }

  public abstract void setTask(@Nullable Task Task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  public abstract void setCompleted(@Nullable Boolean Completed);

  @Nullable
  public Boolean getCompleted() {
    return mCompleted;
  }

  @NonNull
  public static FragmentAdventureQrTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureQrTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventureQrTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_qr_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventureQrTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureQrTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<FragmentAdventureQrTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_qr_task, null, false, component);
  }

  @NonNull
  public static FragmentAdventureQrTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureQrTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view that is already inflated from this layout, instead of inflating
    // a new one.
    return (FragmentAdventureQrTaskBinding)bind(component, view, R.layout.fragment_adventure_qr_task);
  }
}
