/*
 * Declares the quiz layout's binding: four view references that the constructor fills once, plus
 * three bindable variables (completed, activated and adapter). A subclass implements the setters,
 * and the getters return the last value stored. Static inflate and bind overloads create a binding
 * for the fragment_adventure_point_quiz layout or attach one to it. The short forms pass the
 * default data binding component on to the deprecated forms that take one.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter;

public abstract class FragmentAdventurePointQuizBinding extends ViewDataBinding {
  @NonNull
  public final TextView gratulation;

  @NonNull
  public final FrameLayout next;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView warning;

  /**
   * May be null. The implementing binding reads a null Boolean as false.
   */
  @Bindable
  protected Boolean mCompleted;

  @Bindable
  protected Boolean mActivated;

  @Bindable
  protected QuizAdapter mAdapter;

  /**
   * The views arrive already cast, in this order, from the subclass's mapped slots.
   * _localFieldCount is the number of observable fields the binding watches, and the
   * implementation passes 0.
   */
  protected FragmentAdventurePointQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gratulation, FrameLayout next, ViewPager2 viewPager, TextView warning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gratulation = gratulation;
    this.next = next;
    this.viewPager = viewPager;
    this.warning = warning;
  }

  public abstract void setCompleted(@Nullable Boolean Completed);

  @Nullable
  public Boolean getCompleted() {
    return mCompleted;
  }

  public abstract void setActivated(@Nullable Boolean Activated);

  @Nullable
  public Boolean getActivated() {
    return mActivated;
  }

  public abstract void setAdapter(@Nullable QuizAdapter Adapter);

  @Nullable
  public QuizAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps the LayoutInflater meaning: when it is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdventurePointQuizBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and no layout params come from a
    // parent.
    return ViewDataBinding.<FragmentAdventurePointQuizBinding>inflateInternal(inflater, R.layout.fragment_adventure_point_quiz, null, false, component);
  }

  @NonNull
  public static FragmentAdventurePointQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdventurePointQuizBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view that is already inflated from this layout, instead of inflating
    // a new one.
    return (FragmentAdventurePointQuizBinding)bind(component, view, R.layout.fragment_adventure_point_quiz);
  }
}
