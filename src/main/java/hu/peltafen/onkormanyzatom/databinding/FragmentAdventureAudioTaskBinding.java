/*
 * Exposes the seek bar, play button and scroll container of the fragment_adventure_audio_task
 * layout together with one bindable Task. The Task setter is abstract so an implementation can
 * mark its bindings dirty, while getTask returns whatever was last stored in mTask, which may be
 * null. The static inflate and bind methods each pass this layout id to the data binding library.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Task;

public abstract class FragmentAdventureAudioTaskBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Set only through setTask. Null is allowed, and getTask then returns null.
   */
  @Bindable
  protected Task mTask;

  /**
   * Stores the views once; they are final and are never re-pointed after construction.
   */
  protected FragmentAdventureAudioTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar audioSeekBar, ImageView play, LinearLayout scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeekBar = audioSeekBar;
    this.play = play;
    this.scrollContent = scrollContent;
  }

  /**
   * Implementations are expected to store into mTask and then schedule a rebind, so that views
   * bound to the task pick up the new value.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * Inflates without a parent, using the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentAdventureAudioTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureAudioTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventureAudioTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_audio_task, null, false, component);
  }

  /**
   * The parent supplies layout params for the root. attachToParent decides whether the root is
   * also added to it.
   */
  @NonNull
  public static FragmentAdventureAudioTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventureAudioTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventureAudioTaskBinding>inflateInternal(inflater, R.layout.fragment_adventure_audio_task, parent, attachToParent, component);
  }

  /**
   * Expects a view inflated from fragment_add_problem… rather, from fragment_adventure_audio_task,
   * and casts the result to this binding type.
   */
  public static FragmentAdventureAudioTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdventureAudioTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdventureAudioTaskBinding)bind(component, view, R.layout.fragment_adventure_audio_task);
  }
}
