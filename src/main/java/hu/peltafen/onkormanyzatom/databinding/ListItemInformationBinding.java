/*
 * Declares the typed binding for the list_item_information layout. It holds a bindable
 * InformationData but exposes no views, so the subclass keeps its own private references to the
 * views it updates. The static inflate and bind methods create an instance from the layout or
 * attach one to an existing view.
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
import hu.peltafen.onkormanyzatom.data.model.InformationData;

public abstract class ListItemInformationBinding extends ViewDataBinding {

/**
 * Set through setInformation. getInformation returns the last value set, which may be null.
 */
@Bindable protected InformationData mInformation;

    protected ListItemInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No view references are passed up, because the layout has no views exposed as public
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    //getters
@Nullable public InformationData getInformation() {
        return mInformation;
}

    /**
     * Implementations must mark the binding dirty and request a rebind so that the title is
     * written.
     */
    public abstract void setInformation(@Nullable InformationData Information);
    public static ListItemInformationBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemInformationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemInformationBinding>inflateInternal(
                inflater, R.layout.list_item_information, root, attachToRoot, component
        );
    }
    public static ListItemInformationBinding inflate (@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller inserts the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemInformationBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemInformationBinding>inflateInternal(
                inflater, R.layout.list_item_information, null, false, component
        );
    }
    public static ListItemInformationBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemInformationBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast expects a view that was inflated from list_item_information.
        return (ListItemInformationBinding)bind(component, view, R.layout.list_item_information);
    }
}
