/*
 * Declares the bindable surface of the slider answer layout. A SeekBar, a title, a value view and
 * two label/value pairs, one for the chosen value and one for the average value, are final public
 * fields. Question and Answer variables are set by a subclass. Inflate and bind overloads create
 * or attach a binding for R.layout.layout_answer_slider, and the overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Answer;
import hu.peltafen.onkormanyzatom.data.model.Question;

public abstract class LayoutAnswerSliderBinding extends ViewDataBinding {
  @NonNull
  public final TextView displayAverageValue;

  @NonNull
  public final TextView displayAverageValueLabel;

  @NonNull
  public final TextView displayValue;

  @NonNull
  public final TextView displayValueLabel;

  @NonNull
  public final SeekBar slider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Both variables start null; the getters return whatever the subclass setters last stored.
   */
  @Bindable
  protected Question mQuestion;

  @Bindable
  protected Answer mAnswer;

  /**
   * The subclass passes each view cast from its slot in the bindings array, so this parameter
   * order must match the order of its arguments.
   */
  protected LayoutAnswerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayAverageValue, TextView displayAverageValueLabel, TextView displayValue,
      TextView displayValueLabel, SeekBar slider, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayAverageValue = displayAverageValue;
    this.displayAverageValueLabel = displayAverageValueLabel;
    this.displayValue = displayValue;
    this.displayValueLabel = displayValueLabel;
    this.slider = slider;
    this.title = title;
    this.value = value;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setAnswer(@Nullable Answer answer);

  @Nullable
  public Answer getAnswer() {
    return mAnswer;
  }

  @NonNull
  public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_slider, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerSliderBinding>inflateInternal(inflater, R.layout.layout_answer_slider, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller adds the returned root view where needed.
   */
  @NonNull
  public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_slider, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAnswerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerSliderBinding>inflateInternal(inflater, R.layout.layout_answer_slider, null, false, component);
  }

  /**
   * Attaches a binding to a view inflated from the slider layout, using the default component.
   */
  public static LayoutAnswerSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAnswerSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAnswerSliderBinding)bind(component, view, R.layout.layout_answer_slider);
  }
}
