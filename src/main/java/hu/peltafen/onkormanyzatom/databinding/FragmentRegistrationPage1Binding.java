/*
 * Declares the views of the first registration page and three bindable values: a
 * RegistrationViewModel, the Spanned text of a statement and a Boolean for progress visibility.
 * The values live in protected fields that the getters return directly. Setting them is left to a
 * subclass, which must store the value and schedule a rebind. The inflate and bind factories all
 * resolve to R.layout.fragment_registration_page_1 and use DataBindingUtil's default component
 * unless one is passed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel;

public abstract class FragmentRegistrationPage1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthContainer;

  @NonNull
  public final TextView birthStatement;

  @NonNull
  public final CheckBox birthStatementCb;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final EditText birthdayValueText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final ImageView eyeAgain;

  @NonNull
  public final View leftLine;

  @NonNull
  public final EditText name;

  @NonNull
  public final FrameLayout next;

  @NonNull
  public final LinearLayout optionalContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final ProgressButton register;

  @NonNull
  public final TextView registrationInfoText;

  @NonNull
  public final View rightLine;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout termsContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View topBarrier;

  @NonNull
  public final View topLeftLine;

  @NonNull
  public final View topRightLine;

  @NonNull
  public final TextView yearText;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Spanned lets the statement keep styled spans instead of plain text.
   */
  @Bindable
  protected Spanned mStatementText;

  /**
   * A boxed Boolean, so null means no value has been set, and code that unboxes the getter's
   * result must handle null.
   */
  @Bindable
  protected Boolean mProgressVisible;

  /**
   * The views come in the alphabetical order of their field names. Several parameters share the
   * type View, such as bottomLine, leftLine, rightLine, topBarrier, topLeftLine and topRightLine,
   * so the compiler would not catch two of them passed in swapped positions.
   */
  protected FragmentRegistrationPage1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout birthContainer, TextView birthStatement,
      CheckBox birthStatementCb, TextView birthdayText, EditText birthdayValueText,
      View bottomLine, EditText email, ImageView eye, ImageView eyeAgain, View leftLine,
      EditText name, FrameLayout next, LinearLayout optionalContainer, EditText password,
      EditText passwordAgain, ProgressButton register, TextView registrationInfoText,
      View rightLine, LinearLayout scrollContent, NestedScrollView scrollView,
      RelativeLayout termsContainer, TextView textView, View topBarrier, View topLeftLine,
      View topRightLine, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthContainer = birthContainer;
    this.birthStatement = birthStatement;
    this.birthStatementCb = birthStatementCb;
    this.birthdayText = birthdayText;
    this.birthdayValueText = birthdayValueText;
    this.bottomLine = bottomLine;
    this.email = email;
    this.eye = eye;
    this.eyeAgain = eyeAgain;
    this.leftLine = leftLine;
    this.name = name;
    this.next = next;
    this.optionalContainer = optionalContainer;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.register = register;
    this.registrationInfoText = registrationInfoText;
    this.rightLine = rightLine;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.termsContainer = termsContainer;
    this.textView = textView;
    this.topBarrier = topBarrier;
    this.topLeftLine = topLeftLine;
    this.topRightLine = topRightLine;
    this.yearText = yearText;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; the getter below only
   * reads the field.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    // Returns null until setViewModel has run, or after it was called with null.
    return mViewModel;
  }

  /**
   * The subclass decides how the statement text reaches its view; this class only keeps the last
   * value in mStatementText.
   */
  public abstract void setStatementText(@Nullable Spanned statementText);

  @Nullable
  public Spanned getStatementText() {
    return mStatementText;
  }

  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    // Returns the stored value exactly as set, which may be null.
    return mProgressVisible;
  }

  @NonNull
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller attaches
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is untyped here and is handed to inflateInternal together with the page layout
    // resource.
    return ViewDataBinding.<FragmentRegistrationPage1Binding>inflateInternal(inflater, R.layout.fragment_registration_page_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentRegistrationPage1Binding>inflateInternal(inflater, R.layout.fragment_registration_page_1, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationPage1Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationPage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of fragment_registration_page_1.
    return (FragmentRegistrationPage1Binding)bind(component, view, R.layout.fragment_registration_page_1);
  }
}
