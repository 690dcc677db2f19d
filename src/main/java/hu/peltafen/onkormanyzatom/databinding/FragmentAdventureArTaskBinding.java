/*
 * Holds the view references for the fragment_adventure_ar_task layout and one bindable Task, whose
 * texts the concrete class puts into the title and lead views. setTask is abstract so the
 * implementation can mark the binding dirty and schedule a rebind. getTask only reads the
 * protected field. Each static factory passes this layout id to the data binding library, either
 * inflating the layout or binding a view already inflated from it.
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

public abstract class FragmentAdventureArTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arImage;

  @NonNull
  public final TextView lead;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final LinearLayout startAr;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView title;

  /**
   * Written only through setTask. Null is accepted and leads to both texts being cleared.
   */
  @Bindable
  protected Task mTask;

  /**
   * The view parameters arrive in the order the implementation pulls them from its bindings array.
   */
  protected FragmentAdventureArTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arImage, TextView lead, ConstraintLayout scrollContent, LinearLayout startAr,
      TextView startLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arImage = arImage;
    this.lead = lead;
    this.scrollContent = scrollContent;
    this.startAr = startAr;
    this.startLabel = startLabel;
    this.title = title;
  }

  /**
   * Implementations must store into mTask and request a rebind. Writing the field directly would
   * not update the texts.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static FragmentAdventureArTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureArTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventureArTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_ar_task, null, false, component);
  }

  /**
   * A non-null parent supplies the root's layout params. attachToParent decides whether the root
   * is also added to that parent.
   */
  @NonNull
  public static FragmentAdventureArTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureArTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventureArTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_ar_task, parent, attachToParent, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static FragmentAdventureArTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventureArTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdventureArTaskBinding)bind(component, view, R.layout.fragment_adventure_ar_task);
  }
}
