/*
 * Exposes the four views of the system settings layout, a Switch and three text views, and offers
 * static ways to inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the overload that
 * takes one. Those overloads hand R.layout.fragment_system_settings to ViewDataBinding, which
 * chooses the binding to return. There are no bindable variables.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public abstract class FragmentSystemSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Switch premium;
    @NonNull
    public final TextView premiumDesc;
    @NonNull
    public final TextView premiumOff;
    @NonNull
    public final TextView premiumOn;

    /**
     * The views arrive already located, in the order Switch then the three text views, and are
     * stored as final, non-null fields.
     */
    protected FragmentSystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch premium, TextView premiumDesc, TextView premiumOff, TextView premiumOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.premium = premium;
        this.premiumDesc = premiumDesc;
        this.premiumOff = premiumOff;
        this.premiumOn = premiumOn;
    }
    @NonNull
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the tree comes back
        // unattached.
        return ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, R.layout.fragment_system_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent at all, the inflated tree gets no layout parameters from a parent.
        return ViewDataBinding.<FragmentSystemSettingsBinding>inflateInternal(inflater, R.layout.fragment_system_settings, null, false, component);
    }
    public static FragmentSystemSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSystemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding from this layout id, so the view is expected to come
        // from fragment_system_settings.
        return (FragmentSystemSettingsBinding)bind(component, view, R.layout.fragment_system_settings);
    }
}
