/*
 * Declares the views and two variables of the fragment_accept_statements layout, and leaves the
 * binding work to a subclass. acceptText carries styled text and progressVisible a nullable flag;
 * both are written only through the abstract setters and read back by the getters. The static
 * inflate and bind overloads without a component argument forward to deprecated overloads with
 * DataBindingUtil's default component. Those overloads pass the layout id to ViewDataBinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.annotation.SuppressLint;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Base binding holding the views and variables of the <code>fragment_accept_statements</code> layout.
 *
 * @see FragmentAcceptStatementsBindingImpl
 */
@SuppressWarnings("javadoc")
@SuppressLint({"UnknownNullness", "RestrictedApi"})
public abstract class FragmentAcceptStatementsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox acceptCb;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final CheckBox ageRestrictionCb;

  @NonNull
  public final RelativeLayout ageRestrictionContainer;

  @NonNull
  public final CheckBox contributeCb;

  // A custom button type; the subclass passes progressVisible to it on each pass that covers that
  // variable.
  @NonNull
  public final ProgressButton register;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statementsPushLabel;

  @NonNull
  public final TextView textView;

  // Typed as plain View, so only View methods apply to it without a cast.
  @NonNull
  public final View topBarrier;

  // Typed as Spanned, so styling spans carried in the text reach the view.
  @Bindable
  protected Spanned mAcceptText;

  // A boxed Boolean: it may be null, and the subclass unboxes null as false when enabling and
  // fading views.
  @Bindable
  protected Boolean mProgressVisible;

  // Called only by subclasses. The super call records the component, root and observed local-field
  // count, then the twelve views are stored once.
  protected FragmentAcceptStatementsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CheckBox acceptCb, @NonNull TextView acceptTv,
      @NonNull TextView accessibilityText, @NonNull CheckBox ageRestrictionCb,
      @NonNull RelativeLayout ageRestrictionContainer, @NonNull CheckBox contributeCb,
      @NonNull ProgressButton register, @NonNull LinearLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull TextView statementsPushLabel,
      @NonNull TextView textView, @NonNull View topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCb = acceptCb;
    this.acceptTv = acceptTv;
    this.accessibilityText = accessibilityText;
    this.ageRestrictionCb = ageRestrictionCb;
    this.ageRestrictionContainer = ageRestrictionContainer;
    this.contributeCb = contributeCb;
    this.register = register;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.statementsPushLabel = statementsPushLabel;
    this.textView = textView;
    this.topBarrier = topBarrier;
  }

  // The subclass stores the text, marks it dirty and requests a rebind.
  public abstract void setAcceptText(@Nullable Spanned acceptText);

  @Nullable
  public Spanned getAcceptText() {
    return mAcceptText;
  }

  // The subclass stores the flag, marks it dirty and requests a rebind; null is accepted.
  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  // A null root leaves the inflated layout detached regardless of attachToRoot.
  @NonNull
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the layout's resource id and casts the result to this binding type.
    return ViewDataBinding.<FragmentAcceptStatementsBinding>inflateInternal(inflater, R.layout.fragment_accept_statements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAcceptStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAcceptStatementsBinding>inflateInternal(inflater, R.layout.fragment_accept_statements, null, false, component);
  }

  // The view must be the root of this layout; the default component is used.
  public static FragmentAcceptStatementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcceptStatementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAcceptStatementsBinding)bind(component, view, R.layout.fragment_accept_statements);
  }
}
