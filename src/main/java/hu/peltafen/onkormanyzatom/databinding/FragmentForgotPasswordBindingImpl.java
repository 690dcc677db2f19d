/*
 * Keeps the email field and viewModel.email in step in both directions, and applies the progress
 * flag to the field and the send button. Setters and the observed ObservableField set dirty bits.
 * executeBindings takes and clears those bits under a lock, then updates only the views whose
 * masks match. The text watcher, installed on a full rebind, runs the inverse listener that writes
 * typed text back into the view model.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

/**
 * Binds the email field both ways to viewModel.email (observed local field 0) and the progress
 * flag to the field and the send button.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only description is found by id, in slot 3. Email (slot 1) and send (slot 2) carry
        // binding expressions and are found by their tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Two-way path of the email field: copies the typed text into viewModel.email.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the watcher is installed. The typed text is dropped
            // when either the view model or its email field is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.email, so its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.email.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8L is the catch-all bit. It is in every mask in executeBindings, and it alone
            // installs the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressVisible(@Nullable java.lang.Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Bit 0x2L feeds only the 0xaL mask, so just the enable state, the alpha and the
            // button loading are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4L feeds the 0xdL mask, so a new view model makes executeBindings fetch its
            // email field again and move the observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Only the whole-object notification id sets the dirty bit; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean progressVisible = mProgressVisible;
        hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        // 0xdL is viewModelEmail (0x1L), viewModel (0x4L) and the catch-all (0x8L). A
        // progress-only change (0x2L) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }
            // Runs even when viewModelEmail is null, which drops the earlier registration so the
            // field of a replaced view model stops causing rebinds.
            updateRegistration(0, viewModelEmail);
            if (viewModelEmail != null) {
                viewModelEmailGet = viewModelEmail.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no email field the text is set to null, which empties the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null progressVisible into false. For example, true gives
            // setEnabled(false) and alpha 0.4f, while false or null leaves the field enabled at
            // alpha 1.0f.
            boolean progressVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible);
            this.email.setEnabled(!progressVisibleBoolean);
            this.email.setAlpha(progressVisibleBoolean ? 0.4f : 1.0f);
            // The button helper receives the boxed value, null included.
            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.send, progressVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the catch-all bit installs the watcher. It is attached by the constructor's
            // invalidateAll, not by ordinary setter rebinds.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailandroidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelEmail
        flag 1 (0x2L): progressVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
