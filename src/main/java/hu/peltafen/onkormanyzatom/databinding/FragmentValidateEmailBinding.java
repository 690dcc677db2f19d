/*
 * Holds references to the views of the fragment_validate_email layout (three ProgressButtons, two
 * TextViews and a ConstraintLayout) and offers the static inflate and bind entry points that
 * create a binding for it. No bindable variables are declared, so callers work with the views
 * directly through the public fields. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

public abstract class FragmentValidateEmailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressButton checkMail;

  @NonNull
  public final TextView email;

  @NonNull
  public final ConstraintLayout graphicContainer;

  @NonNull
  public final ProgressButton loginBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressButton resend;

  /**
   * Arguments are assigned by position, so whoever calls this constructor must pass the views in
   * exactly this parameter order.
   */
  protected FragmentValidateEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressButton checkMail, TextView email,
      ConstraintLayout graphicContainer, ProgressButton loginBtn, TextView message,
      ProgressButton resend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMail = checkMail;
    this.email = email;
    this.graphicContainer = graphicContainer;
    this.loginBtn = loginBtn;
    this.message = message;
    this.resend = resend;
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with this layout's id; when attachToRoot is true the new view is
    // added to root.
    return ViewDataBinding.<FragmentValidateEmailBinding>inflateInternal(inflater, R.layout.fragment_validate_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentValidateEmailBinding>inflateInternal(inflater, R.layout.fragment_validate_email, null, false, component);
  }

  public static FragmentValidateEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentValidateEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_validate_email tree and casts the library's
    // result to this type.
    return (FragmentValidateEmailBinding)bind(component, view, R.layout.fragment_validate_email);
  }
}
