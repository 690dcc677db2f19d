/*
 * Declares the binding type for the video-task fragment layout. It exposes four of the layout's
 * views as final fields and holds one bindable Task. Instances come from the static inflate and
 * bind methods, which go through ViewDataBinding with this layout resource and a binding
 * component; when no component is given, they use DataBindingUtil's default one. setTask is
 * abstract, so a subclass decides how the task reaches the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

public abstract class FragmentAdventureVideoTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ConstraintLayout youtubeContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  @NonNull
  public final TextView youtubeWarningText;

  /**
   * Written by the subclass's setTask; getTask only returns this field and does no binding work.
   */
  @Bindable
  protected Task mTask;

  /**
   * _localFieldCount goes straight to the superclass, and the view references are assigned once
   * here and never reassigned.
   */
  protected FragmentAdventureVideoTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout scrollContent, ConstraintLayout youtubeContainer,
      YouTubePlayerView youtubePlayer, TextView youtubeWarningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContent = scrollContent;
    this.youtubeContainer = youtubeContainer;
    this.youtubePlayer = youtubePlayer;
    this.youtubeWarningText = youtubeWarningText;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static FragmentAdventureVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component currently set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adventure_video_task, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  public static FragmentAdventureVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; when attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentAdventureVideoTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_video_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventureVideoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adventure_video_task, null, false)
   */
  @NonNull
  @Deprecated
  public static FragmentAdventureVideoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent-supplied layout params are
    // applied to the root view.
    return ViewDataBinding.<FragmentAdventureVideoTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_video_task, null, false, component);
  }

  @NonNull
  public static FragmentAdventureVideoTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAdventureVideoTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for or created from an existing view, so the view must have been
    // inflated from this layout.
    return (FragmentAdventureVideoTaskBinding)bind(component, view, R.layout.fragment_adventure_video_task);
  }
}
