/*
 * Gives typed access to the utility notification detail screen's back ImageView and scrolling
 * LinearLayout, and carries the UtilityNotification the screen displays. The notification lives in
 * the bindable mDetail, which setDetail in the subclass writes and getDetail reads back. The
 * subclass uses it to fill the remaining views on rebind. Static inflate and bind overloads create
 * or attach an instance for activity_utility_notification_detail, and the deprecated ones accept
 * an explicit binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification;

/**
 * Typed access to the views of activity_utility_notification_detail, plus the utility
 * notification it shows.
 */
public abstract class ActivityUtilityNotificationDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout scrollContent;

    /**
     * Null until setDetail is first called; writing this field alone does not refresh any view,
     * because the refresh depends on the dirty flag that the setter raises.
     */
    @Bindable
    protected UtilityNotification mDetail;

    protected ActivityUtilityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, LinearLayout scrollContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.scrollContent = scrollContent;
    }

    /**
     * The implementation stores the value in mDetail, marks the binding dirty and requests a
     * rebind; null is accepted.
     */
    public abstract void setDetail(@Nullable UtilityNotification detail);

    /**
     * Returns the last value passed to setDetail, or null before the first call.
     */
    @Nullable
    public UtilityNotification getDetail() {
        return mDetail;
    }

    /**
     * Inflates activity_utility_notification_detail with the default component; mDetail starts
     * null, so the detail views have no data until setDetail is called.
     */
    @NonNull
    public static ActivityUtilityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUtilityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityUtilityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_utility_notification_detail, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ActivityUtilityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUtilityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityUtilityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_utility_notification_detail, null, false, _bindingComponent);
    }

    public static ActivityUtilityNotificationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUtilityNotificationDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityUtilityNotificationDetailBinding) bind(_bindingComponent, view, R.layout.activity_utility_notification_detail);
    }
}
