/*
 * Gives typed access to the eight text entries of fragment_settings, with no bindable variables.
 * The static inflate and bind overloads create or wrap the layout; the forms without a component
 * pass DataBindingUtil's default component to the deprecated forms that take one.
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

/**
 * Typed access to the views of fragment_settings. subscription is nullable: only the builds that
 * sell a subscription show it.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView accessibilityGuide;
    @NonNull
    public final TextView notifications;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView profile;
    @NonNull
    public final TextView statements;
    /**
     * Unlike the other entries, callers must test this for null before use.
     */
    @Nullable
    public final TextView subscription;
    @NonNull
    public final TextView system;
    @NonNull
    public final TextView termsOfUse;

    /**
     * Parameters follow the fields' alphabetical order, and a subclass must pass its views in this
     * same order.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accessibilityGuide, TextView notifications, TextView privacyPolicy, TextView profile, TextView statements, TextView subscription, TextView system, TextView termsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessibilityGuide = accessibilityGuide;
        this.notifications = notifications;
        this.privacyPolicy = privacyPolicy;
        this.profile = profile;
        this.statements = statements;
        this.subscription = subscription;
        this.system = system;
        this.termsOfUse = termsOfUse;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id selects this binding class, so the cast holds only for fragment_settings.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attach: the returned root is unattached and got no layout params from a
        // parent.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, _bindingComponent);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from fragment_settings for the cast to this type to hold.
        return (FragmentSettingsBinding) bind(_bindingComponent, view, R.layout.fragment_settings);
    }
}
