/*
 * Declares the binding for the utility main layout: three view fields, an empty-state text, a
 * RecyclerView and a SwipeRefreshLayout, plus two bindable values, a UtilityMainAdapter and a
 * SpaceItemDecoration. A subclass implements the abstract setters to store each value and schedule
 * the views' update, and the getters read the protected fields back. The static inflate and bind
 * overloads pick DataBindingUtil's default component when none is passed and resolve
 * fragment_utility_main through ViewDataBinding.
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
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.utility.main.UtilityMainAdapter;

public abstract class FragmentUtilityMainBinding extends ViewDataBinding {
    @Bindable
    protected UtilityMainAdapter mAdapter;
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    /**
     * The final view fields declared below are assigned here. Java allows the declarations to
     * follow the constructor, since they only have to be set before it returns.
     */
    protected FragmentUtilityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setAdapter(@Nullable UtilityMainAdapter adapter);
    @Nullable
    public UtilityMainAdapter getAdapter() {
        // This returns null until the setAdapter implementation has stored a value.
        return mAdapter;
    }
    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);
    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public static FragmentUtilityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUtilityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating by layout id lets ViewDataBinding return the binding type registered for
        // fragment_utility_main.
        return ViewDataBinding.<FragmentUtilityMainBinding>inflateInternal(inflater, R.layout.fragment_utility_main, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUtilityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUtilityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the result is a detached view tree.
        return ViewDataBinding.<FragmentUtilityMainBinding>inflateInternal(inflater, R.layout.fragment_utility_main, null, false, component);
    }
    public static FragmentUtilityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUtilityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The library selects the binding from this layout id, so the view is expected to come
        // from fragment_utility_main.
        return (FragmentUtilityMainBinding)bind(component, view, R.layout.fragment_utility_main);
    }
}
