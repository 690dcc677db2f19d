/*
 * Declares the start screen's binding, with twelve view fields, a view model and a nullable
 * progress flag as bindable values, plus static factories for fragment_start. The views arrive
 * through the constructor in a fixed argument order, and a subclass implements the two setters.
 * Each inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_start layout, using the default component when none is passed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.start.StartViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView crest;

  /**
   * This is a LoginButton from the Facebook login SDK, held here like the other views.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final TextView fastLogin;

  @NonNull
  public final ConstraintLayout fastLoginActionContainer;

  @NonNull
  public final TextView login;

  /**
   * This is a ProgressButton from the app's own custom views.
   */
  @NonNull
  public final ProgressButton loginAnonymous;

  @NonNull
  public final ImageView loginWithFacebook;

  @NonNull
  public final ImageView loginWithGoogle;

  @NonNull
  public final TextView municipality;

  @NonNull
  public final TextView registration;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView welcomeText;

  @Bindable
  protected StartViewModel mViewModel;

  /**
   * The flag is boxed, so it may be null, and a null value reaches the subclass unchanged.
   */
  @Bindable
  protected Boolean mProgressVisible;

  /**
   * The twelve views must be passed in the order declared here. Swapping two views of the same
   * type would bind the wrong widget without any cast error.
   */
  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crest, LoginButton facebookLoginButton, TextView fastLogin,
      ConstraintLayout fastLoginActionContainer, TextView login, ProgressButton loginAnonymous,
      ImageView loginWithFacebook, ImageView loginWithGoogle, TextView municipality,
      TextView registration, ConstraintLayout topContainer, TextView welcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crest = crest;
    this.facebookLoginButton = facebookLoginButton;
    this.fastLogin = fastLogin;
    this.fastLoginActionContainer = fastLoginActionContainer;
    this.login = login;
    this.loginAnonymous = loginAnonymous;
    this.loginWithFacebook = loginWithFacebook;
    this.loginWithGoogle = loginWithGoogle;
    this.municipality = municipality;
    this.registration = registration;
    this.topContainer = topContainer;
    this.welcomeText = welcomeText;
  }

  /**
   * This method is abstract, and the subclass decides whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The method takes a Boolean, so null is allowed and the subclass decides how to read it.
   */
  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout parameters.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type, so the view should be the root of fragment_start.
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
