/*
 * Wraps an inflated fragment_galleries layout as typed references to its empty-state text, list
 * and pull-to-refresh container, plus two bindable values for the list: an item space decoration
 * and a GalleriesAdapter. The inflate overloads either add the default binding component and
 * delegate, or call inflateInternal with the layout id. The bind overloads wrap a view that
 * already exists. The view fields are fixed at construction, while mItemSpace and mAdapter change
 * only through the abstract setters that a subclass implements. The getters read those fields back
 * as they stand.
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
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesAdapter;

/**
 * Typed access to the views of fragment_galleries, plus the adapter and item space bound to
 * recyclerView.
 */
public abstract class FragmentGalleriesBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final, so the reference stays the same for the
     * binding's whole life.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Starts as null until setItemSpace is given a value; getItemSpace returns the field
     * unchanged.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mItemSpace;
    @Bindable
    protected GalleriesAdapter mAdapter;

    protected FragmentGalleriesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Abstract: a subclass decides how a new decoration is stored and carried to recyclerView;
     * null is accepted.
     */
    public abstract void setItemSpace(@Nullable RecyclerView.ItemDecoration itemSpace);

    @Nullable
    public RecyclerView.ItemDecoration getItemSpace() {
        return mItemSpace;
    }

    /**
     * Abstract, like setItemSpace; passing null is allowed by the signature.
     */
    public abstract void setAdapter(@Nullable GalleriesAdapter adapter);

    @Nullable
    public GalleriesAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers who never set one get the same
        // component as the library's own inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.fragment_galleries under root, attaching it only when
        // attachToRoot is true, and returns the binding cast to this type.
        return ViewDataBinding.<FragmentGalleriesBinding>inflateInternal(inflater, R.layout.fragment_galleries, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGalleriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with a null parent and no attach, so no parent layout params are applied and
        // the caller must add the root view somewhere itself.
        return ViewDataBinding.<FragmentGalleriesBinding>inflateInternal(inflater, R.layout.fragment_galleries, null, false, _bindingComponent);
    }

    public static FragmentGalleriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGalleriesBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on view being the root of a fragment_galleries layout.
        return (FragmentGalleriesBinding) bind(_bindingComponent, view, R.layout.fragment_galleries);
    }
}
