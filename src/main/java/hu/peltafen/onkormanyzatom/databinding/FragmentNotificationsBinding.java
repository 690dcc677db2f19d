/*
 * Wraps an inflated fragment_notifications layout as typed references to its empty-state text,
 * list and pull-to-refresh container, plus one bindable NotificationsAdapter. The inflate
 * overloads either add DataBindingUtil's default component and delegate, or pass
 * R.layout.fragment_notifications to inflateInternal. The bind overloads wrap a root view that
 * already exists. The views are final, while mAdapter changes only through the abstract setAdapter
 * that a subclass implements.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsAdapter;

/**
 * Typed access to the views of fragment_notifications, plus the adapter bound to recyclerView.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so these references never change after
     * construction.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Null until setAdapter supplies one; getAdapter returns it unchanged.
     */
    @Bindable
    protected NotificationsAdapter mAdapter;

    /**
     * super must run before the fields are assigned. The two views of distinct types are safe from
     * mix-ups, but the argument order still has to match the parameter order.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Abstract: a subclass decides how the adapter is stored and applied to recyclerView; null is
     * accepted.
     */
    public abstract void setAdapter(@Nullable NotificationsAdapter adapter);

    @Nullable
    public NotificationsAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates R.layout.fragment_notifications under root, attaching only when attachToRoot is
        // true, and returns the binding cast to this type.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Null parent and attachToRoot false: the caller must place the returned root view itself.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, _bindingComponent);
    }

    public static FragmentNotificationsBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes view is the root of a fragment_notifications layout.
        return (FragmentNotificationsBinding) bind(_bindingComponent, view, R.layout.fragment_notifications);
    }
}
