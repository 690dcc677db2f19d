/*
 * Declares the view fields and two bindable variables, a ProblemCategory and an
 * AddProblemViewModel, for the fragment_add_problem_description layout. The setters are abstract
 * so the concrete class can set dirty bits and schedule a rebind whenever a variable changes. The
 * getters simply return the protected fields that those setters write. The static inflate and bind
 * overloads all pass this layout id to the data binding library, with or without an explicit
 * component.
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
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel;

public abstract class FragmentAddProblemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView problemCategoryName;

  @NonNull
  public final TextView title;

  /**
   * Written by the implementation's setter. Null is allowed; the name text is then bound to null,
   * which clears it.
   */
  @Bindable
  protected ProblemCategory mProblemCategory;

  /**
   * Supplies the description ObservableField that the implementation binds in both directions to
   * the description EditText.
   */
  @Bindable
  protected AddProblemViewModel mViewModel;

  /**
   * The implementation passes a local field count of 1, which reserves the slot used to observe
   * the view model's description field.
   */
  protected FragmentAddProblemDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText description, TextView problemCategoryName, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.problemCategoryName = problemCategoryName;
    this.title = title;
  }

  /**
   * Implementations must both store the value and mark the binding dirty. Assigning
   * mProblemCategory directly would leave the views unchanged until some other rebind happens.
   */
  public abstract void setProblemCategory(@Nullable ProblemCategory problemCategory);

  @Nullable
  public ProblemCategory getProblemCategory() {
    return mProblemCategory;
  }

  public abstract void setViewModel(@Nullable AddProblemViewModel viewModel);

  @Nullable
  public AddProblemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent, using the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProblemDescriptionBinding>inflateInternal(inflater, R.layout.fragment_add_problem_description, null, false, component);
  }

  /**
   * The parent, when given, provides layout params for the root. attachToParent decides whether
   * the root is also added to it.
   */
  @NonNull
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProblemDescriptionBinding>inflateInternal(inflater, R.layout.fragment_add_problem_description, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated view of this layout and casts the result to this type.
   */
  public static FragmentAddProblemDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProblemDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddProblemDescriptionBinding)bind(component, view, R.layout.fragment_add_problem_description);
  }
}
