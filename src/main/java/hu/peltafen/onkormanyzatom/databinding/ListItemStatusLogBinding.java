/*
 * Declares the typed handle for the list_item_status_log row. It holds the ProblemStatus the row
 * shows and leaves writing it to a subclass through the abstract setStatus. Its static factories
 * either inflate the layout or wrap a view already inflated from it. Each short factory passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and the twin does the work with
 * R.layout.list_item_status_log.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus;

/**
 * Typed access to list_item_status_log, plus the status log entry it shows.
 */
public abstract class ListItemStatusLogBinding extends ViewDataBinding {

    /**
     * Only the subclass's setStatus writes this and getStatus reads it back, so it stays null
     * until a status is set.
     */
    @Bindable
    protected ProblemStatus mStatus;

    protected ListItemStatusLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStatus(@Nullable ProblemStatus status);

    @Nullable
    public ProblemStatus getStatus() {
        return mStatus;
    }

    @NonNull
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout params to the row, and with attachToRoot false the row is not
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ListItemStatusLogBinding>inflateInternal(inflater, R.layout.list_item_status_log, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemStatusLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the row comes back detached and without a parent's layout params.
        return ViewDataBinding.<ListItemStatusLogBinding>inflateInternal(inflater, R.layout.list_item_status_log, null, false, _bindingComponent);
    }

    public static ListItemStatusLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStatusLogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of a list_item_status_log layout.
        return (ListItemStatusLogBinding) bind(_bindingComponent, view, R.layout.list_item_status_log);
    }
}
