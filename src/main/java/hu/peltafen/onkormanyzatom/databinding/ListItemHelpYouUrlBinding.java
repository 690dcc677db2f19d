/*
 * Declares the typed binding for the list_item_help_you_url layout: it exposes an ImageView and a
 * TextView and holds a bindable HelpYouURL. Its static inflate and bind methods create an instance
 * from the layout or attach one to an existing view. A subclass implements setUrl and fills both
 * views from the URL model.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.HelpYouURL;

public abstract class ListItemHelpYouUrlBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView phoneName;

/**
 * Changed through setUrl. getUrl returns the last value set, which may be null.
 */
@Bindable protected HelpYouURL mUrl;

    protected ListItemHelpYouUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView phoneName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.image = image;
this.phoneName = phoneName;
    }
    //getters
@Nullable public HelpYouURL getUrl() {
        return mUrl;
}

    /**
     * Implementations must mark the binding dirty and request a rebind; writing the field directly
     * would not refresh the views.
     */
    public abstract void setUrl(@Nullable HelpYouURL Url);
    public static ListItemHelpYouUrlBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemHelpYouUrlBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemHelpYouUrlBinding>inflateInternal(
                inflater, R.layout.list_item_help_you_url, root, attachToRoot, component
        );
    }
    public static ListItemHelpYouUrlBinding inflate (@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemHelpYouUrlBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemHelpYouUrlBinding>inflateInternal(
                inflater, R.layout.list_item_help_you_url, null, false, component
        );
    }
    public static ListItemHelpYouUrlBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemHelpYouUrlBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast expects a view that was inflated from list_item_help_you_url.
        return (ListItemHelpYouUrlBinding)bind(component, view, R.layout.list_item_help_you_url);
    }
}
