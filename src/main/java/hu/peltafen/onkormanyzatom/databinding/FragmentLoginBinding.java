/*
 * Wraps an inflated fragment_login layout as typed references to its eight views and holds two
 * bindable values: a nullable progress flag and a LoginViewModel. The inflate overloads either add
 * DataBindingUtil's default component and delegate, or pass R.layout.fragment_login to
 * inflateInternal. The bind overloads wrap an existing root view. The views are final and set in
 * the constructor. mProgressVisible and mViewModel change only through the abstract setters that a
 * subclass implements, and the getters return them as they stand.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel;

/**
 * Typed access to the views of fragment_login. The email and password fields are bound both ways
 * to the view model.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, in the same order as the
     * constructor's parameters.
     */
    @NonNull
    public final TextView description;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextView forgottenPassword;
    /**
     * Typed as ProgressButton rather than a plain Button, so callers can reach that class's own
     * API through this field.
     */
    @NonNull
    public final ProgressButton login;
    @NonNull
    public final EditText password;
    @NonNull
    public final RelativeLayout passwordContainer;
    @NonNull
    public final ImageView peek;
    @NonNull
    public final TextView register;

    /**
     * Boxed Boolean, so it has three states: true, false, and null until setProgressVisible is
     * first called. Readers must handle null before unboxing.
     */
    @Bindable
    protected Boolean mProgressVisible;
    /**
     * Null until setViewModel runs; getViewModel returns whatever the field holds at the time.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * super runs first so the base binding exists before the view references are stored; the
     * argument order must match the parameter list exactly, since several are TextViews and a swap
     * would still compile.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, EditText email, TextView forgottenPassword, ProgressButton login, EditText password, RelativeLayout passwordContainer, ImageView peek, TextView register) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.email = email;
        this.forgottenPassword = forgottenPassword;
        this.login = login;
        this.password = password;
        this.passwordContainer = passwordContainer;
        this.peek = peek;
        this.register = register;
    }

    /**
     * Abstract: a subclass stores the flag and decides how it reaches the views.
     */
    public abstract void setProgressVisible(@Nullable Boolean progressVisible);

    @Nullable
    public Boolean getProgressVisible() {
        return mProgressVisible;
    }

    /**
     * Abstract; null is allowed and clears the model from the binding's point of view.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so this overload behaves like the deprecated one with
        // that component passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates R.layout.fragment_login under root, attaching only if attachToRoot is true, and
        // casts the resulting binding to this type.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent and no attach: the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, _bindingComponent);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes view is the root of a fragment_login layout.
        return (FragmentLoginBinding) bind(_bindingComponent, view, R.layout.fragment_login);
    }
}
