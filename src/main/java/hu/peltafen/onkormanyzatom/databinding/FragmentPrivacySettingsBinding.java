/*
 * Holds typed references to four TextViews in the fragment_privacy_settings layout. It declares no
 * bound variables, so callers only read these views. The static inflate and bind overloads all end
 * in ViewDataBinding with the fragment_privacy_settings layout id. The overloads without a
 * component fill in DataBindingUtil's default component before forwarding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentPrivacySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyEven;

  @NonNull
  public final TextView privacyProblem;

  @NonNull
  public final TextView privacyQuestionnaire;

  @NonNull
  public final TextView privacyRegister;

  protected FragmentPrivacySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView privacyEven, TextView privacyProblem,
      TextView privacyQuestionnaire, TextView privacyRegister) {
    // The superclass receives the component, root and field count before the four text views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyEven = privacyEven;
    this.privacyProblem = privacyProblem;
    this.privacyQuestionnaire = privacyQuestionnaire;
    this.privacyRegister = privacyRegister;
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and the attach flag through unchanged, so whether the tree is attached is
    // the caller's choice.
    return ViewDataBinding.<FragmentPrivacySettingsBinding>inflateInternal(inflater, R.layout.fragment_privacy_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attaching off returns a standalone view tree.
    return ViewDataBinding.<FragmentPrivacySettingsBinding>inflateInternal(inflater, R.layout.fragment_privacy_settings, null, false, component);
  }

  public static FragmentPrivacySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using the fragment_privacy_settings layout id, then casts the result
    // to this type.
    return (FragmentPrivacySettingsBinding)bind(component, view, R.layout.fragment_privacy_settings);
  }
}
