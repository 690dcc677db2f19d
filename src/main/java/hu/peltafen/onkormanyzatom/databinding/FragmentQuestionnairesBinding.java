/*
 * Gives typed access to the empty text, list and swipe-refresh views of fragment_questionnaires.
 * It also holds three bindable variables: a list adapter, a questionnaires view model and an item
 * spacing decoration. Each setter is abstract, so the concrete binding stores the value and
 * schedules the rebind that applies it; each getter only returns the stored field. The static
 * inflate and bind overloads create or wrap the layout, using DataBindingUtil's default component
 * unless one is given.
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
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesAdapter;
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesViewModel;

/**
 * Typed access to the views of fragment_questionnaires, plus the adapter and item decoration bound
 * to recyclerView.
 */
public abstract class FragmentQuestionnairesBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Written only through setAdapter; reading it back does not mean it is already on the list.
     */
    @Bindable
    protected QuestionnairesAdapter mAdapter;
    /**
     * The view model is a bindable variable like the other two, so a subclass must store it and
     * request a rebind for layout expressions to see it.
     */
    @Bindable
    protected QuestionnairesViewModel mViewModel;
    /**
     * Written only through setItemDecoration and returned unchanged by its getter.
     */
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    /**
     * _localFieldCount is the count of observed fields, passed on to ViewDataBinding.
     */
    protected FragmentQuestionnairesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Applied to the views only on the next binding pass, not during this call.
     */
    public abstract void setAdapter(@Nullable QuestionnairesAdapter adapter);

    @Nullable
    public QuestionnairesAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * May be null; expressions reading it then see no view model until one is set.
     */
    public abstract void setViewModel(@Nullable QuestionnairesViewModel viewModel);

    @Nullable
    public QuestionnairesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Like the other setters, this schedules a pass rather than touching recyclerView at once.
     */
    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @NonNull
    public static FragmentQuestionnairesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuestionnairesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id selects this binding class, so the cast holds only for
        // fragment_questionnaires.
        return ViewDataBinding.<FragmentQuestionnairesBinding>inflateInternal(inflater, R.layout.fragment_questionnaires, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentQuestionnairesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuestionnairesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attach: the caller must add the returned root and give it layout
        // params.
        return ViewDataBinding.<FragmentQuestionnairesBinding>inflateInternal(inflater, R.layout.fragment_questionnaires, null, false, _bindingComponent);
    }

    public static FragmentQuestionnairesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQuestionnairesBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from fragment_questionnaires for the cast to this type to hold.
        return (FragmentQuestionnairesBinding) bind(_bindingComponent, view, R.layout.fragment_questionnaires);
    }
}
