/*
 * Holds typed references to the questionnaire screen's views, including a ViewPager2 and its
 * navigation controls. It also carries four bound variables: a QuestionnaireViewModel, the
 * Questionnaire, a QuestionnaireAdapter and a nullable Boolean progress flag. Callers inflate or
 * bind through the static methods and then set the variables. The setters are abstract, so a
 * subclass stores each value and schedules the views to refresh. Each getter only returns its
 * stored field, which stays null until the matching setter runs.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Questionnaire;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter;
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel;

public abstract class ActivityQuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView groupIndicator;

  @NonNull
  public final Guideline halfGuide;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final RelativeLayout innerToolbar;

  @NonNull
  public final ConstraintLayout navigationContainer;

  @NonNull
  public final FrameLayout next;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView previous;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * View model exposed to the layout. Set through setViewModel so the layout is told about the
   * change.
   */
  @Bindable
  protected QuestionnaireViewModel mViewModel;

  /**
   * Questionnaire currently shown. It is null until setQuestionnaire is called.
   */
  @Bindable
  protected Questionnaire mQuestionnaire;

  /**
   * Adapter for the screen. The name getAdapter is unrelated to the adapter accessors of the other
   * bindings.
   */
  @Bindable
  protected QuestionnaireAdapter mAdapter;

  /**
   * Boxed Boolean with three states: null before it is set, then true or false. Code that reads it
   * must not assume it is non-null.
   */
  @Bindable
  protected Boolean mProgress;

  /**
   * Receives views that a subclass has already located. halfGuide is a Guideline, kept as a field
   * even though it draws nothing.
   */
  protected ActivityQuestionnaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView groupIndicator, Guideline halfGuide,
      ConstraintLayout imageContainer, RelativeLayout innerToolbar,
      ConstraintLayout navigationContainer, FrameLayout next, TextView pageIndicator,
      TextView previous, RelativeLayout toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.groupIndicator = groupIndicator;
    this.halfGuide = halfGuide;
    this.imageContainer = imageContainer;
    this.innerToolbar = innerToolbar;
    this.navigationContainer = navigationContainer;
    this.next = next;
    this.pageIndicator = pageIndicator;
    this.previous = previous;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Nullable
  public QuestionnaireViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation stores the view model and requests a rebind. Writing mViewModel directly
   * would not refresh the views.
   */
  public abstract void setViewModel(@Nullable QuestionnaireViewModel viewModel);

  @Nullable
  public Questionnaire getQuestionnaire() {
    return mQuestionnaire;
  }

  public abstract void setQuestionnaire(@Nullable Questionnaire questionnaire);

  @Nullable
  public QuestionnaireAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable QuestionnaireAdapter adapter);

  @Nullable
  public Boolean getProgress() {
    return mProgress;
  }

  /**
   * Takes a Boolean, so null can be passed to reset the flag to its unset state.
   */
  public abstract void setProgress(@Nullable Boolean progress);

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_questionnaire, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root has no parent until the caller adds
    // it.
    return ViewDataBinding.<ActivityQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_questionnaire, null, false, component);
  }

  public static ActivityQuestionnaireBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionnaireBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_questionnaire, the layout id passed to the base
    // bind.
    return (ActivityQuestionnaireBinding)bind(component, view, R.layout.activity_questionnaire);
  }
}
