/*
 * Gives typed access to list_item_settings_notification, whose only view is a CheckBox, and holds
 * the UtilityOrganization that labels it. inflate and bind pass
 * R.layout.list_item_settings_notification to ViewDataBinding and cast the result. setOrganization
 * is implemented by ListItemSettingsNotificationBindingImpl, which writes the organization's name
 * onto the checkbox. Callers read or observe the checked state through the checkbox field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization;

/**
 * Typed access to list_item_settings_notification: the root is the checkbox, labelled with the organization's name.
 */
public abstract class ListItemSettingsNotificationBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @Bindable
    protected UtilityOrganization mOrganization;

    /**
     * The subclass passes 0 for _localFieldCount because it observes no fields.
     */
    protected ListItemSettingsNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }

    /**
     * Stores the organization and schedules a rebind. A null organization leaves the checkbox with
     * null text.
     */
    public abstract void setOrganization(@Nullable UtilityOrganization organization);

    @Nullable
    public UtilityOrganization getOrganization() {
        return mOrganization;
    }

    @NonNull
    public static ListItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemSettingsNotificationBinding>inflateInternal(inflater, R.layout.list_item_settings_notification, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ListItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemSettingsNotificationBinding>inflateInternal(inflater, R.layout.list_item_settings_notification, null, false, _bindingComponent);
    }

    /**
     * Expects a view from list_item_settings_notification, because the result is cast to this
     * binding type.
     */
    public static ListItemSettingsNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSettingsNotificationBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ListItemSettingsNotificationBinding) bind(_bindingComponent, view, R.layout.list_item_settings_notification);
    }
}
