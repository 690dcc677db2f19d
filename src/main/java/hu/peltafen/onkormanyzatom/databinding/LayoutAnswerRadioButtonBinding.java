/*
 * Declares the bindable surface of the radio button answer layout: a LinearLayout container and a
 * title TextView as final fields, plus a single Question variable whose setter a subclass
 * supplies. The static inflate overloads create a binding from
 * R.layout.layout_answer_radio_button, and bind attaches one to an existing view. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public abstract class LayoutAnswerRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout radioButtonContainer;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last passed to the subclass setter; getQuestion returns it, and it is null
   * until set.
   */
  @Bindable
  protected Question mQuestion;

  /**
   * Both views arrive already resolved from the inflated layout.
   */
  protected LayoutAnswerRadioButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout radioButtonContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonContainer = radioButtonContainer;
    this.title = title;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutAnswerRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_radio_button, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAnswerRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerRadioButtonBinding>inflateInternal(inflater, R.layout.layout_answer_radio_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_answer_radio_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAnswerRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAnswerRadioButtonBinding>inflateInternal(inflater, R.layout.layout_answer_radio_button, null, false, component);
  }

  /**
   * The view must come from this layout, since the result is cast to this binding type.
   */
  public static LayoutAnswerRadioButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAnswerRadioButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAnswerRadioButtonBinding)bind(component, view, R.layout.layout_answer_radio_button);
  }
}
