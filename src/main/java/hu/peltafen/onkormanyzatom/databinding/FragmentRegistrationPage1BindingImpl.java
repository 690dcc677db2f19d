/*
 * Binds the first registration page to a RegistrationViewModel plus two plain variables,
 * progressVisible and statementText, and keeps the email, name, password and repeated-password
 * EditTexts in two-way sync with the view model's observable string fields. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock and pushes only the affected values into the views. User edits
 * flow the other way through four inverse listeners, which are attached on each full-invalidate
 * pass. The birthEnabled flag controls both whether the birthday value text is enabled and the
 * optional container's alpha.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentRegistrationPage1BindingImpl extends FragmentRegistrationPage1Binding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills slots 0–8 from the root and the views that carry binding expressions,
        // and this table fills slots 9–26 by view id. That gives 27 slots, which must match the
        // count passed to mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.scroll_content, 10);
        sViewsWithIds.put(R.id.registration_info_text, 11);
        sViewsWithIds.put(R.id.eye, 12);
        sViewsWithIds.put(R.id.eye_again, 13);
        sViewsWithIds.put(R.id.birth_container, 14);
        sViewsWithIds.put(R.id.top_left_line, 15);
        sViewsWithIds.put(R.id.birthday_text, 16);
        sViewsWithIds.put(R.id.top_right_line, 17);
        sViewsWithIds.put(R.id.left_line, 18);
        sViewsWithIds.put(R.id.right_line, 19);
        sViewsWithIds.put(R.id.bottom_line, 20);
        sViewsWithIds.put(R.id.year_text, 21);
        sViewsWithIds.put(R.id.terms_container, 22);
        sViewsWithIds.put(R.id.birth_statement_cb, 23);
        sViewsWithIds.put(R.id.next, 24);
        sViewsWithIds.put(R.id.textView, 25);
        sViewsWithIds.put(R.id.top_barrier, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the email EditText's current text into viewModel.email. If the view model or its
        // email field is null, the edit is dropped and nothing is stored. Setting the field
        // notifies its observers, including this binding's slot-0 registration, which marks flag
        // 0x1 so the next pass writes the value back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, for the name EditText and viewModel.name, which is observed
     * through slot 3 (flag 0x8).
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.name != null
                boolean viewModelNameJavaLangObjectNull = false;
                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, for the password EditText and viewModel.password, which is
     * observed through slot 1 (flag 0x2).
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = false;
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, for the passwordAgain EditText and viewModel.passwordAgain,
     * which is observed through slot 4 (flag 0x10).
     */
    private androidx.databinding.InverseBindingListener passwordAgainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordAgain.get()
            //         is viewModel.passwordAgain.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordAgain);
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;
            // viewModel.passwordAgain
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordAgain = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.passwordAgain != null
                boolean viewModelPasswordAgainJavaLangObjectNull = false;
                viewModelPasswordAgain = viewModel.getPasswordAgain();

                viewModelPasswordAgainJavaLangObjectNull = (viewModelPasswordAgain) != (null);
                if (viewModelPasswordAgainJavaLangObjectNull) {
                    viewModelPasswordAgain.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentRegistrationPage1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 27-element array that the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationPage1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0–4, used by updateRegistration and
        // onFieldChange. The casts pick views by slot, and their order must match the superclass
        // constructor's parameter order, or a view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate the bound views, so only the binding
        // itself keeps track of them.
        this.birthStatement.setTag(null);
        this.birthdayValueText.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.optionalContainer.setTag(null);
        this.password.setTag(null);
        this.passwordAgain.setTag(null);
        this.register.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 is contained in every mask that executeBindings tests, so setting only
                // this bit makes the next pass reread every value and reattach the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only mDirtyFlags is checked. The branch bits 0x200 and 0x400 are set on a local copy
            // and never land here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id selects the variable: 51 is progressVisible, 61 is statementText and 79 is
        // viewModel. Any other id leaves the binding unchanged and returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (51 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setStatementText((android.text.Spanned) variable);
        }
        else if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressVisible(@Nullable java.lang.Boolean ProgressVisible) {
        // Stores the value, marks flag 5 (0x20) and notifies listeners under id 51. Only the
        // register button block, mask 0x120, reacts on the next pass.
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setStatementText(@Nullable android.text.Spanned StatementText) {
        // Marks flag 6 (0x40). On the next pass, only the birthStatement text block, mask 0x140,
        // runs.
        this.mStatementText = StatementText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel ViewModel) {
        // Marks flag 7 (0x80), which every view-model mask contains (0x181 through 0x190).
        // Swapping the view model therefore rereads all five fields and moves their registrations
        // to the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 is email,
        // 1 is password, 2 is birthEnabled, 3 is name and 4 is passwordAgain. A true result asks
        // for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBirthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // fieldId 0 is what an observable field reports when its value is set. Any other id is
        // ignored and returns false. The other four handlers follow the same rule with their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthEnabled(androidx.databinding.ObservableBoolean ViewModelBirthEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordAgain(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared atomically. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableBoolean viewModelBirthEnabled = null;
        android.text.Spanned statementText = mStatementText;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordAgain = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.Boolean progressVisible = mProgressVisible;
        float viewModelBirthEnabledTrueViewModelBirthEnabledFalse1f04f = 0;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelPasswordAgainGet = null;
        boolean viewModelBirthEnabledGet = false;
        hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;

        // 0x19f joins bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x80 and 0x100. Example: a lone
        // setStatementText leaves only 0x40, and 0x40 & 0x19f is 0, so no view-model field is
        // read.
        if ((dirtyFlags & 0x19fL) != 0) {
            // 0x181 means the email field changed, the view model was replaced, or a full
            // invalidate happened.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Points slot 0's observer at the current email field, or at nothing when it
                    // is null, so the fields of a replaced view model are no longer observed.
                    updateRegistration(0, viewModelEmail);


                    // With a null view model or field, viewModelEmailGet stays null and that null
                    // is what setText later receives.
                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // 0x182 covers the password field, the view model and a full invalidate.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // 0x184 covers birthEnabled. Example: true yields alpha 1.0f. False, or a null view
            // model or field (viewModelBirthEnabledGet stays false), yields 0.4f.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthEnabled
                        viewModelBirthEnabled = viewModel.getBirthEnabled();
                    }
                    updateRegistration(2, viewModelBirthEnabled);


                    if (viewModelBirthEnabled != null) {
                        // read viewModel.birthEnabled.get()
                        viewModelBirthEnabledGet = viewModelBirthEnabled.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelBirthEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.birthEnabled.get() ? 1.0f : 0.4f
                    viewModelBirthEnabledTrueViewModelBirthEnabledFalse1f04f = ((viewModelBirthEnabledGet) ? (1.0f) : (0.4f));
            }
            // 0x188 covers the name field, the view model and a full invalidate.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // 0x190 covers the passwordAgain field, the view model and a full invalidate.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordAgain
                        viewModelPasswordAgain = viewModel.getPasswordAgain();
                    }
                    updateRegistration(4, viewModelPasswordAgain);


                    if (viewModelPasswordAgain != null) {
                        // read viewModel.passwordAgain.get()
                        viewModelPasswordAgainGet = viewModelPasswordAgain.get();
                    }
            }
        }
        // statementText or a full invalidate. The text is applied as the given Spanned, which may
        // be null.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthStatement, statementText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Uses the same boolean as the alpha above, so a disabled birthday text always goes
            // with a container faded to 0.4.
            this.birthdayValueText.setEnabled(viewModelBirthEnabledGet);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.optionalContainer, viewModelBirthEnabledTrueViewModelBirthEnabledFalse1f04f, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        // The listeners are fixed fields, so they are attached only on a full invalidate. The
        // before, on and after callbacks are passed as null.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAgainandroidTextAttrChanged);
        }
        // Runs for a name change, a view-model swap or a full invalidate.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        // Runs for a password change, a view-model swap or a full invalidate.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        // Runs for a passwordAgain change, a view-model swap or a full invalidate.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordAgain, viewModelPasswordAgainGet);
        }
        // progressVisible or a full invalidate. The value is passed as a nullable Boolean, so it
        // is null until setProgressVisible is called.
        if ((dirtyFlags & 0x120L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.register, progressVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.birthEnabled
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.passwordAgain
        flag 5 (0x20L): progressVisible
        flag 6 (0x40L): statementText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.birthEnabled.get() ? 1.0f : 0.4f, false branch
        flag 10 (0x400L): viewModel.birthEnabled.get() ? 1.0f : 0.4f, true branch
    flag mapping end*/
}
