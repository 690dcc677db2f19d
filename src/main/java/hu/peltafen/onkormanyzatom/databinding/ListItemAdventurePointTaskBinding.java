/*
 * Abstract binding for list_item_adventure_point_task that exposes an icon, a name and a state
 * image for one task row. It holds three bindable inputs: the Task and two integer drawable
 * values. Each input has a getter here and an abstract setter left to the subclass. Static inflate
 * and bind helpers resolve to the same layout resource and return that subclass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

public abstract class ListItemAdventurePointTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final ImageView taskState;

  @Bindable
  protected Task mTask;

  /**
   * A plain int with no null state: until setStartDrawable is called, the getter returns 0.
   */
  @Bindable
  protected int mStartDrawable;

  /**
   * Like mStartDrawable, this reads 0 until setEndDrawable runs.
   */
  @Bindable
  protected int mEndDrawable;

  /**
   * Views are passed in field order; the constructor only stores them and binds nothing.
   */
  protected ListItemAdventurePointTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView taskIcon, TextView taskName, ImageView taskState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskState = taskState;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  public abstract void setStartDrawable(int startDrawable);

  public int getStartDrawable() {
    return mStartDrawable;
  }

  public abstract void setEndDrawable(int endDrawable);

  public int getEndDrawable() {
    return mEndDrawable;
  }

  @NonNull
  public static ListItemAdventurePointTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the overload that inflates
    // list_item_adventure_point_task.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdventurePointTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemAdventurePointTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_adventure_point_task, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAdventurePointTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAdventurePointTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must add the returned root view.
    return (ListItemAdventurePointTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_adventure_point_task, null, false, component);
  }

  public static ListItemAdventurePointTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAdventurePointTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of a list_item_adventure_point_task tree.
    return (ListItemAdventurePointTaskBinding)bind(component, view, R.layout.list_item_adventure_point_task);
  }
}
