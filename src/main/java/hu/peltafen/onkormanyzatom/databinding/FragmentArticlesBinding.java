/*
 * Declares the bindable surface of the articles layout: three view references, an ArticlesAdapter
 * and a SpaceItemDecoration held as @Bindable fields, and static factories. Callers get an
 * instance from inflate or bind, which resolve R.layout.fragment_articles and cast the result to
 * this type. They then assign the adapter and decoration through the abstract setters, which the
 * subclass implements by storing the field and scheduling a rebind.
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
import hu.peltafen.onkormanyzatom.view.articles.ArticlesAdapter;
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration;

public abstract class FragmentArticlesBinding extends ViewDataBinding {
    /**
     * The view references are set once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Written only by the subclass setters and read directly by the getters, so a getter returns
     * the last value set, or null before any set.
     */
    @Bindable
    protected ArticlesAdapter mAdapter;
    @Bindable
    protected SpaceItemDecoration mItemDecoration;

    protected FragmentArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setAdapter(@Nullable ArticlesAdapter adapter);

    @Nullable
    public ArticlesAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemDecoration(@Nullable SpaceItemDecoration itemDecoration);

    @Nullable
    public SpaceItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    @NonNull
    public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast assumes the binding created for R.layout.fragment_articles is of this type.
        return (FragmentArticlesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_articles, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (FragmentArticlesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_articles, null, false, _bindingComponent);
    }

    /**
     * Binds a view already inflated from R.layout.fragment_articles instead of inflating a new
     * one.
     */
    public static FragmentArticlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArticlesBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentArticlesBinding) bind(_bindingComponent, view, R.layout.fragment_articles);
    }
}
