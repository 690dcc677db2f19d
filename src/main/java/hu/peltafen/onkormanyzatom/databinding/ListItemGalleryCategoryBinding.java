/*
 * Declares the typed binding for the list_item_gallery_category layout: it exposes the layout's
 * TextView and holds a bindable Gallery. Its static inflate and bind methods create an instance or
 * attach one to an existing view through ViewDataBinding. A subclass supplies setCategory, which
 * must be used instead of writing the field so that the binding is marked dirty and rebinds.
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

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Gallery;

public abstract class ListItemGalleryCategoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView category;

/**
 * Written by the subclass setter. getCategory returns whatever was last set, which may be null.
 */
@Bindable protected Gallery mCategory;

    protected ListItemGalleryCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView category
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.category = category;
    }
    //getters
@Nullable public Gallery getCategory() {
        return mCategory;
}

    public abstract void setCategory(@Nullable Gallery Category);
    public static ListItemGalleryCategoryBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the object returned is the layout's concrete
        // binding subclass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemGalleryCategoryBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemGalleryCategoryBinding>inflateInternal(
                inflater, R.layout.list_item_gallery_category, root, attachToRoot, component
        );
    }
    public static ListItemGalleryCategoryBinding inflate (@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attachToRoot, so the caller must add the returned
        // root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemGalleryCategoryBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemGalleryCategoryBinding>inflateInternal(
                inflater, R.layout.list_item_gallery_category, null, false, component
        );
    }
    public static ListItemGalleryCategoryBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemGalleryCategoryBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Expects a view that was inflated from list_item_gallery_category, since the result is
        // cast to this binding type.
        return (ListItemGalleryCategoryBinding)bind(component, view, R.layout.list_item_gallery_category);
    }
}
