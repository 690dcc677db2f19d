/*
 * Abstract binding for the layout_answer_text layout: it exposes the layout's EditText and
 * TextView as fields, holds the bound Question, and offers static inflate and bind entry points
 * that all resolve to the same layout resource. The concrete subclass supplies setQuestion and the
 * rebinding logic. Callers get an instance through inflate or bind rather than the protected
 * constructor, then hand it a Question.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Question;

public abstract class LayoutAnswerTextBinding extends ViewDataBinding {
  /**
   * Filled from the inflated view tree by the subclass constructor; no binding expression writes
   * to it, so its text is only what the user types or what code sets directly.
   */
  @NonNull
  public final EditText answer;

  @NonNull
  public final TextView title;

  /**
   * Read by getQuestion and written only through the subclass setQuestion, which also schedules a
   * rebind; assigning this field directly would not refresh the title.
   */
  @Bindable
  protected Question mQuestion;

  protected LayoutAnswerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText answer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.title = title;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload below, which does the actual inflation of
    // layout_answer_text into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAnswerTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to its container.
    return (LayoutAnswerTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_text, null, false, component);
  }

  public static LayoutAnswerTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_answer_text tree, since the result is cast to this
    // type.
    return (LayoutAnswerTextBinding)bind(component, view, R.layout.layout_answer_text);
  }
}
