/*
 * Connects the login layout's views to a LoginViewModel in both directions and to a nullable
 * progressVisible flag. The setters, the observable email and password fields, and invalidateAll
 * each record their change as a bit in mDirtyFlags and then request a rebind. executeBindings
 * later reads and clears those bits and updates only the views the set bits reach. Text watchers
 * send each edit back into the view model through the two InverseBindingListener fields. The bit
 * meanings are listed in the flag mapping comment at the end of the class.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * slots 0 to 4 are found through the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 line up with the constructor's casts, so bindings[5] becomes the
        // description TextView and bindings[8] the register TextView.
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.peek, 6);
        sViewsWithIds.put(R.id.forgotten_password, 7);
        sViewsWithIds.put(R.id.register, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Runs when the user edits the email field. It copies the current text into viewModel.email.
     * If either the view model or its email field is null, the edit goes nowhere. It reads
     * mViewModel on every call, so it keeps working after the view model is replaced.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same as the email listener for the password field: the typed text reaches
     * viewModel.password only when both that field and the view model are non-null.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            hu.peltafen.onkormanyzatom.view.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 9-slot array, which the private constructor
        // splits into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the email and password observables, which
        // executeBindings registers under ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags once each view has been taken into its slot.
        this.email.setTag(null);
        this.login.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.password.setTag(null);
        this.passwordContainer.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x14, 0x1b, 0x19, 0x1a,
                // 0x10), so a full invalidation refreshes every view. It is also the only path
                // that attaches the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 51 and 79 are the same ids the two setters pass to notifyPropertyChanged. Any other id
     * returns false, so the caller can tell that the layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressVisible(@Nullable java.lang.Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Marks only the progress-dependent block (0x14 test); the email and password text is
            // left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x19 and 0x1a masks. A new view model therefore makes
            // executeBindings fetch both fields again, re-register their observers and reset both
            // texts. Alpha and enabled state stay unchanged.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids used with updateRegistration: 0 for email, 1 for password.
        // Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set. Only that id marks
        // the email text as dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Uses the same fieldId 0 rule as the email handler, but marks bit 0x2 for the password
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A change that arrives during
        // this pass sets new bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean progressVisible = mProgressVisible;
        java.lang.String viewModelEmailGet = null;
        float emailAndroidAlphaProgressVisibleAlpha05AndroidAlpha1 = 0.0f;
        boolean progressVisibleBoolean = false;
        hu.peltafen.onkormanyzatom.view.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        boolean androidEnabledProgressVisibleBooleanNotProgressVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // Runs when progressVisible changes or on a full invalidation. safeUnbox turns null into
        // false, so a null flag means not loading. Example: progressVisible true gives enabled
        // false and alpha 0.4; false or null gives enabled true and alpha 1.0.
        if ((dirtyFlags & 0x14L) != 0) {
            // read progressVisible == true
            progressVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible);
            androidEnabledProgressVisibleBooleanNotProgressVisible = !progressVisibleBoolean;
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidEnabledProgressVisibleBooleanNotProgressVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read !progressVisible ? 1.0f : 0.4f
            emailAndroidAlphaProgressVisibleAlpha05AndroidAlpha1 = ((androidEnabledProgressVisibleBooleanNotProgressVisible) ? (1.0f) : (0.4f));
        }
        // 0x1b combines email text (0x1), password text (0x2), view model (0x8) and full
        // invalidation (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


            // If the view model is null, viewModelEmail stays null. updateRegistration then drops
            // any earlier observer, and the email text is set to null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                // Ties local field 0 to this ObservableField, so its later set calls reach
                // onFieldChange and mark bit 0x1.
                updateRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                // Registers the password field as local field 1; a null here removes the earlier
                // observer.
                updateRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        if ((0x14L & dirtyFlags) != 0) {

                // setAlpha is only called when the build SDK level is 11 or higher.
                if (getBuildSdkInt() >= 11) {

                    this.email.setAlpha(emailAndroidAlphaProgressVisibleAlpha05AndroidAlpha1);
                    this.passwordContainer.setAlpha(emailAndroidAlphaProgressVisibleAlpha05AndroidAlpha1);
                }
            this.email.setEnabled(androidEnabledProgressVisibleBooleanNotProgressVisible);
            // The login button gets the raw Boolean, which may be null, unlike the enabled flags,
            // which use the unboxed value.
            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.login, progressVisible);
            this.password.setEnabled(androidEnabledProgressVisibleBooleanNotProgressVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The binding adapter leaves the view alone when the text already matches, so an edit
            // sent back through the watcher does not start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        // The watchers are attached only on a full invalidation. Because the listeners read
        // mViewModel on each edit, replacing the view model does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        // Uses 0x1a, which is a password text change, a view model change or a full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): progressVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !progressVisible ? 1.0f : 0.4f == false
        flag 6 (0x40L): !progressVisible ? 1.0f : 0.4f == true
    flag mapping end*/
}
