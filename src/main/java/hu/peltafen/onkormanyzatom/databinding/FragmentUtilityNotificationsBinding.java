/*
 * Declares the binding for the utility notifications layout with seven view fields and two
 * bindable values, a UtilityNotificationsAdapter and a SpaceItemDecoration. The views cover a list
 * with its SwipeRefreshLayout and empty text, and a container holding a Switch with two text
 * views. A subclass implements the abstract setters to store each value and schedule an update,
 * and the getters just return the protected fields. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and resolve fragment_utility_notifications through
 * ViewDataBinding.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.utility_notifications.UtilityNotificationsAdapter;

public abstract class FragmentUtilityNotificationsBinding extends ViewDataBinding {
    @Bindable
    protected UtilityNotificationsAdapter mAdapter;
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    /**
     * The seven views arrive already located, in the parameter order shown, and are stored as
     * final, non-null fields declared further down.
     */
    protected FragmentUtilityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView affected, TextView all, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, RelativeLayout typeSwitchContainer, Switch viewTypeSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.affected = affected;
        this.all = all;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.typeSwitchContainer = typeSwitchContainer;
        this.viewTypeSwitch = viewTypeSwitch;
    }
    public abstract void setAdapter(@Nullable UtilityNotificationsAdapter adapter);
    @Nullable
    public UtilityNotificationsAdapter getAdapter() {
        // This stays null until the setAdapter implementation has stored a value.
        return mAdapter;
    }
    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);
    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }
    @NonNull
    public final TextView affected;
    @NonNull
    public final TextView all;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This holds the layout that contains viewTypeSwitch and the affected and all text views.
     */
    @NonNull
    public final RelativeLayout typeSwitchContainer;
    @NonNull
    public final Switch viewTypeSwitch;

    @NonNull
    public static FragmentUtilityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUtilityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated tree to root. When it is
        // false, root only lends layout parameters.
        return ViewDataBinding.<FragmentUtilityNotificationsBinding>inflateInternal(inflater, R.layout.fragment_utility_notifications, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUtilityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUtilityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the inflated tree comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentUtilityNotificationsBinding>inflateInternal(inflater, R.layout.fragment_utility_notifications, null, false, component);
    }
    public static FragmentUtilityNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUtilityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding from this layout id, so the view is expected to come
        // from fragment_utility_notifications.
        return (FragmentUtilityNotificationsBinding)bind(component, view, R.layout.fragment_utility_notifications);
    }
}
