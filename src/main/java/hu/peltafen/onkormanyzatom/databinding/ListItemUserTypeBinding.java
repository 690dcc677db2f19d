/*
 * Declares the typed handle for the list_item_user_type row, whose root view is the checkbox. It
 * exposes that checkbox, keeps the UserType being shown, and leaves setUserType to a subclass. The
 * factories inflate R.layout.list_item_user_type or wrap an existing view of it. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UserType;

/**
 * Typed access to list_item_user_type: the root is the checkbox, labelled with the userType's name.
 */
public abstract class ListItemUserTypeBinding extends ViewDataBinding {
    /**
     * The Impl passes bindings[0], the root, for this field, so it is the same view as getRoot(),
     * and its checked state lives on this view.
     */
    @NonNull
    public final CheckBox checkbox;

    /**
     * This stays null until setUserType stores a value, and getUserType returns it unchanged.
     */
    @Bindable
    protected UserType mUserType;

    protected ListItemUserTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned after super, so the field is ready before the subclass's constructor body
        // clears its tag.
        this.checkbox = checkbox;
    }

    public abstract void setUserType(@Nullable UserType userType);

    @Nullable
    public UserType getUserType() {
        return mUserType;
    }

    @NonNull
    public static ListItemUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root supplies layout params, and with attachToRoot false the checkbox is not added to
        // it.
        return ViewDataBinding.<ListItemUserTypeBinding>inflateInternal(inflater, R.layout.list_item_user_type, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ListItemUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemUserTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The checkbox is inflated without a parent and not attached anywhere.
        return ViewDataBinding.<ListItemUserTypeBinding>inflateInternal(inflater, R.layout.list_item_user_type, null, false, _bindingComponent);
    }

    public static ListItemUserTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserTypeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast works only when view is the root of list_item_user_type.
        return (ListItemUserTypeBinding) bind(_bindingComponent, view, R.layout.list_item_user_type);
    }
}
