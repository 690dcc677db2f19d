/*
 * Exposes the views of the events layout as final fields: two event-type rows, each with an icon
 * and a label, a view-type switch, a swipe-refresh view, recyclerView and an empty-state text. It
 * also declares the adapter and item decoration as bindable values whose setters a subclass
 * provides. Static factories inflate or bind the fragment_events layout, using the default binding
 * component when none is passed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;
import hu.peltafen.onkormanyzatom.view.events.EventsAdapter;

/**
 * Typed access to the views of fragment_events, plus the adapter and item decoration bound to
 * recyclerView.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {
    @NonNull
    public final TextView allEvents;
    @NonNull
    public final LinearLayout allEventsContainer;
    @NonNull
    public final ImageView allEventsIcon;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout eventTypeContainer;
    @NonNull
    public final TextView myEvents;
    @NonNull
    public final LinearLayout myEventsContainer;
    @NonNull
    public final ImageView myEventsIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SwitchCompat viewTypeSwitch;

    /**
     * Read back by getAdapter. The subclass setter decides when a new value reaches recyclerView.
     */
    @Bindable
    protected EventsAdapter mAdapter;
    /**
     * Read back by getItemDecoration; it is null until the subclass setter stores a value.
     */
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    /**
     * The eleven views are stored unchanged in parameter order. A subclass must pass them in
     * exactly this order, because allEvents, emptyText and myEvents are all TextView and a swap
     * would not fail the casts.
     */
    protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allEvents, LinearLayout allEventsContainer, ImageView allEventsIcon, TextView emptyText, LinearLayout eventTypeContainer, TextView myEvents, LinearLayout myEventsContainer, ImageView myEventsIcon, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, SwitchCompat viewTypeSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allEvents = allEvents;
        this.allEventsContainer = allEventsContainer;
        this.allEventsIcon = allEventsIcon;
        this.emptyText = emptyText;
        this.eventTypeContainer = eventTypeContainer;
        this.myEvents = myEvents;
        this.myEventsContainer = myEventsContainer;
        this.myEventsIcon = myEventsIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.viewTypeSwitch = viewTypeSwitch;
    }

    /**
     * Abstract so the subclass can mark the binding dirty and schedule a rebind as well as store
     * the value.
     */
    public abstract void setAdapter(@Nullable EventsAdapter adapter);

    @Nullable
    public EventsAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    /**
     * Uses the default binding component from DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root is attached nowhere and the caller adds it
     * itself.
     */
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, _bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_events instead of inflating a new one.
     */
    public static FragmentEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentEventsBinding) bind(_bindingComponent, view, R.layout.fragment_events);
    }
}
