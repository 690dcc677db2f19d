/*
 * Exposes the three text views of the statements settings layout and offers static ways to inflate
 * that layout or wrap a view already inflated from it. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to the overload that takes
 * one. Those overloads hand R.layout.fragment_statements_settings to ViewDataBinding, which
 * chooses the binding object to return for that layout. There are no bindable variables, only view
 * references.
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

public abstract class FragmentStatementsSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView accessibilityGuide;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView termsOfUse;

    /**
     * A subclass that has already located the views hands them in here, and the base keeps them as
     * final, non-null fields.
     */
    protected FragmentStatementsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accessibilityGuide, TextView privacyPolicy, TextView termsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessibilityGuide = accessibilityGuide;
        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
    }
    @NonNull
    public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated tree to root. When it is
        // false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentStatementsSettingsBinding>inflateInternal(inflater, R.layout.fragment_statements_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStatementsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated tree comes back detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<FragmentStatementsSettingsBinding>inflateInternal(inflater, R.layout.fragment_statements_settings, null, false, component);
    }
    public static FragmentStatementsSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStatementsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding from this layout id, so the view is expected to come from
        // fragment_statements_settings.
        return (FragmentStatementsSettingsBinding)bind(component, view, R.layout.fragment_statements_settings);
    }
}
