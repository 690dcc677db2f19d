/*
 * Declares the view fields and a bindable task for the panorama task layout, including the start
 * area and its label, the image and the title. setTask is left abstract for a subclass, and
 * getTask returns whatever it last stored. The inflate overloads pass this layout resource to
 * inflateInternal, and the bind overloads pass it to the library's bind. The overloads without a
 * component use the default binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

public abstract class FragmentAdventurePanoramaTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lead;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final LinearLayout start;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass setter; its task text is the only value shown from it.
   */
  @Bindable
  protected Task mTask;

  protected FragmentAdventurePanoramaTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView lead, ConstraintLayout scrollContent,
      LinearLayout start, TextView startLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.start = start;
    this.startLabel = startLabel;
    this.title = title;
  }

  /**
   * Implementations must store the task and mark it dirty for the next binding pass; null is
   * accepted.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static FragmentAdventurePanoramaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdventurePanoramaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAdventurePanoramaTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_panorama_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventurePanoramaTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdventurePanoramaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must still be added to a view hierarchy by
    // the caller.
    return ViewDataBinding.<FragmentAdventurePanoramaTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_panorama_task, null, false, component);
  }

  public static FragmentAdventurePanoramaTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventurePanoramaTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating one; the cast relies on
    // the library returning this type.
    return (FragmentAdventurePanoramaTaskBinding)bind(component, view, R.layout.fragment_adventure_panorama_task);
  }
}
