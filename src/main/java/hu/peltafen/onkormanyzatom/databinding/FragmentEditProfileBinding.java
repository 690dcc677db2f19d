/*
 * Holds the views of the edit-profile layout as final fields and declares the two bindable values,
 * progress and user, whose setters a subclass supplies. Every static inflate and bind method ends
 * in a ViewDataBinding call with the fragment_edit_profile layout. When the caller gives no
 * binding component, the default one is passed.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UserData24;
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView;

/**
 * Typed access to the views of fragment_edit_profile, plus the user whose data fills the fields and
 * the progress flag of the save request.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final EditText birthDate;
    @NonNull
    public final EditText email;
    @NonNull
    public final CheckView female;
    @NonNull
    public final ConstraintLayout genderContainer;
    @NonNull
    public final ImageView genderFemaleIcon;
    @NonNull
    public final ImageView genderMaleIcon;
    @NonNull
    public final CheckView male;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText phoneNumber;
    @NonNull
    public final FrameLayout save;

    /**
     * Boxed, so it may be null as well as true or false. The getter returns whatever the last
     * setter call stored.
     */
    @Bindable
    protected Boolean mProgress;
    /**
     * Stored by the subclass's setUser; getUser returns it as stored, and it is null before any
     * call.
     */
    @Bindable
    protected UserData24 mUser;

    /**
     * _localFieldCount tells the parent how many observable fields the subclass watches. A
     * subclass must pass the views in exactly this parameter order, since several share a type
     * (four EditText, two CheckView, two ImageView) and a swap would pass unnoticed.
     */
    protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText birthDate, EditText email, CheckView female, ConstraintLayout genderContainer, ImageView genderFemaleIcon, ImageView genderMaleIcon, CheckView male, EditText name, EditText phoneNumber, FrameLayout save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthDate = birthDate;
        this.email = email;
        this.female = female;
        this.genderContainer = genderContainer;
        this.genderFemaleIcon = genderFemaleIcon;
        this.genderMaleIcon = genderMaleIcon;
        this.male = male;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.save = save;
    }

    /**
     * Left to the subclass, which decides whether setting the value also marks the binding dirty
     * and requests a rebind.
     */
    public abstract void setProgress(@Nullable Boolean progress);

    @Nullable
    public Boolean getProgress() {
        return mProgress;
    }

    public abstract void setUser(@Nullable UserData24 user);

    @Nullable
    public UserData24 getUser() {
        return mUser;
    }

    /**
     * The layout is added to root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the root view comes back detached for
        // the caller to add.
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, _bindingComponent);
    }

    public static FragmentEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of a fragment_edit_profile layout.
        return (FragmentEditProfileBinding) bind(_bindingComponent, view, R.layout.fragment_edit_profile);
    }
}
