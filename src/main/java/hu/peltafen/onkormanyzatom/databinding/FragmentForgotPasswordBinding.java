/*
 * Holds description, email and send as final fields, plus the two bindable values progressVisible
 * and viewModel, whose setters a subclass implements. The static methods inflate or bind
 * fragment_forgot_password. They supply the default binding component when the caller gives none.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel;

/**
 * Typed access to the views of fragment_forgot_password. The email field is bound both ways to
 * the view model; progressVisible locks it and shows the send button loading.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText email;
    @NonNull
    public final ProgressButton send;

    /**
     * A boxed Boolean, so null is possible; how null is treated is left to the subclass's
     * bindings.
     */
    @Bindable
    protected Boolean mProgressVisible;
    /**
     * Null until setViewModel runs; getViewModel returns it as stored.
     */
    @Bindable
    protected ForgotPasswordViewModel mViewModel;

    /**
     * _localFieldCount tells the parent how many observable fields the subclass registers.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, EditText email, ProgressButton send) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.email = email;
        this.send = send;
    }

    /**
     * Left abstract so the subclass can set its dirty bit and request a rebind as well as store
     * the value.
     */
    public abstract void setProgressVisible(@Nullable Boolean progressVisible);

    @Nullable
    public Boolean getProgressVisible() {
        return mProgressVisible;
    }

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

    @Nullable
    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Attaches to root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, _bindingComponent);
    }

    /**
     * With no parent, the root view comes back detached for the caller to add.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, _bindingComponent);
    }

    /**
     * Wraps an existing view, which must be the root of a fragment_forgot_password layout.
     */
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentForgotPasswordBinding) bind(_bindingComponent, view, R.layout.fragment_forgot_password);
    }
}
