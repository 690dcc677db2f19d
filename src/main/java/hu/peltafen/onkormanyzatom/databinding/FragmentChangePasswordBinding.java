/*
 * Exposes the change-password screen's three EditText inputs, three ImageViews, the
 * logoutAllUserCb CheckBox, the passwordContainer layout and the save FrameLayout as final fields,
 * plus a bindable Boolean progress. setProgress is abstract, and getProgress returns whatever
 * mProgress holds. The static inflate and bind overloads create or attach an instance for
 * fragment_change_password, and the deprecated ones take an explicit binding component.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Typed access to the views of fragment_change_password. progress dims and locks the save button
 * while the request runs.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText currentPassword;
    @NonNull
    public final ImageView currentPwEye;
    @NonNull
    public final ImageView eye;
    @NonNull
    public final ImageView eyeAgain;
    @NonNull
    public final CheckBox logoutAllUserCb;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText passwordAgain;
    @NonNull
    public final LinearLayout passwordContainer;
    @NonNull
    public final FrameLayout save;

    /**
     * A boxed Boolean with three states: null before any value is set or when null is passed, TRUE
     * and FALSE; code reading it must handle null before unboxing.
     */
    @Bindable
    protected Boolean mProgress;

    /**
     * The local field count and the nine views come from the subclass; the fields are final, so
     * the same view objects serve for the binding's whole life.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText currentPassword, ImageView currentPwEye, ImageView eye, ImageView eyeAgain, CheckBox logoutAllUserCb, EditText password, EditText passwordAgain, LinearLayout passwordContainer, FrameLayout save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPassword = currentPassword;
        this.currentPwEye = currentPwEye;
        this.eye = eye;
        this.eyeAgain = eyeAgain;
        this.logoutAllUserCb = logoutAllUserCb;
        this.password = password;
        this.passwordAgain = passwordAgain;
        this.passwordContainer = passwordContainer;
        this.save = save;
    }

    /**
     * Declared here and implemented by the subclass, which decides how the value reaches the
     * views; the annotation allows null.
     */
    public abstract void setProgress(@Nullable Boolean progress);

    /**
     * Returns null until a value is set, and unboxing that null straight into a boolean throws
     * NullPointerException.
     */
    @Nullable
    public Boolean getProgress() {
        return mProgress;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was registered.
     */
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, _bindingComponent);
    }

    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentChangePasswordBinding) bind(_bindingComponent, view, R.layout.fragment_change_password);
    }
}
