/*
 * Declares the typed binding for the list_item_help_you_call layout: it exposes an icon, a
 * RelativeLayout and a name TextView, and holds a bindable HelpYouPhone. Its static inflate and
 * bind methods build an instance from the layout or attach one to an existing view. A subclass
 * implements setPhone and writes the phone's data into the views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.HelpYouPhone;

public abstract class ListItemHelpYouCallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView phoneIcon;
    /**
     * In the subclass this is the view at index 0 of the mapped bindings, the layout's root.
     */
    @NonNull
    public final RelativeLayout phoneMain;
    @NonNull
    public final TextView phoneName;

/**
 * Set through setPhone. getPhone returns the last value set, which may be null.
 */
@Bindable protected HelpYouPhone mPhone;

    protected ListItemHelpYouCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView phoneIcon
        , RelativeLayout phoneMain
        , TextView phoneName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
this.phoneIcon = phoneIcon;
this.phoneMain = phoneMain;
this.phoneName = phoneName;
    }
    //getters
@Nullable public HelpYouPhone getPhone() {
        return mPhone;
}

    /**
     * Implementations must mark the binding dirty and request a rebind; assigning the field alone
     * would leave the views unchanged.
     */
    public abstract void setPhone(@Nullable HelpYouPhone Phone);
    public static ListItemHelpYouCallBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemHelpYouCallBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemHelpYouCallBinding>inflateInternal(
                inflater, R.layout.list_item_help_you_call, root, attachToRoot, component
        );
    }
    public static ListItemHelpYouCallBinding inflate (@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemHelpYouCallBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        return ViewDataBinding.<ListItemHelpYouCallBinding>inflateInternal(
                inflater, R.layout.list_item_help_you_call, null, false, component
        );
    }
    public static ListItemHelpYouCallBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemHelpYouCallBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Expects a view that was inflated from list_item_help_you_call, since the result is cast
        // to this type.
        return (ListItemHelpYouCallBinding)bind(component, view, R.layout.list_item_help_you_call);
    }
}
