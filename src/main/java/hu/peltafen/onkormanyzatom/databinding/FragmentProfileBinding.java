/*
 * Wraps an inflated fragment_profile layout as typed references to five TextViews and holds a
 * bindable UserData24 whose data the layout shows. The inflate overloads either add
 * DataBindingUtil's default component and delegate, or pass R.layout.fragment_profile to
 * inflateInternal. The bind overloads wrap an existing root view. The views are final and set at
 * construction, while mUser changes only through the abstract setUser that a subclass implements.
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
import hu.peltafen.onkormanyzatom.data.model.UserData24;

/**
 * Typed access to the views of fragment_profile, plus the user whose data it shows.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor; the fields keep the constructor's parameter order.
     */
    @NonNull
    public final TextView birthDate;
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView modifyData;
    @NonNull
    public final TextView phoneNumber;

    /**
     * Null until setUser is called; getUser returns it as it stands, so callers must handle null.
     */
    @Bindable
    protected UserData24 mUser;

    /**
     * All five views are TextViews, so a misordered argument would compile but bind the wrong view
     * to a field.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView birthDate, TextView changePassword, TextView logout, TextView modifyData, TextView phoneNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDate = birthDate;
        this.changePassword = changePassword;
        this.logout = logout;
        this.modifyData = modifyData;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Abstract: a subclass decides how the user is stored and pushed to the views; null is
     * accepted.
     */
    public abstract void setUser(@Nullable UserData24 user);

    @Nullable
    public UserData24 getUser() {
        return mUser;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates R.layout.fragment_profile under root, attaching only if attachToRoot is true,
        // and casts the result to this type.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, _bindingComponent);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes view is the root of a fragment_profile layout.
        return (FragmentProfileBinding) bind(_bindingComponent, view, R.layout.fragment_profile);
    }
}
