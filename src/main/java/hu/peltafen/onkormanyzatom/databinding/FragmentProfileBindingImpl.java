/*
 * Binds one nullable user object to the profile layout. setUser stores it, sets bit 0x1 and asks
 * for a rebind; executeBindings later copies name, e-mail, phone number, birth date and the
 * e-mail-login flag into the views. The dirty bits are guarded by synchronizing on the binding.
 * executeBindings reads and clears them in one locked step, so a setUser that lands during a pass
 * sets fresh bits and causes another pass instead of being lost.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Fills the profile from the user; only e-mail logins get the password change entry.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // modify_data and logout carry no expressions, so mapBindings finds them by id and stores
        // them at slots 6 and 7.
        sViewsWithIds.put(R.id.modify_data, 6);
        sViewsWithIds.put(R.id.logout, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;


    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root at slot 0, the expression-bound views at
        // slots 1 to 5 and the id-only views at slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so a slot
        // number must stay paired with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, which leaves the tag free once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneNumber.setTag(null);
        this.birthDate.setTag(null);
        this.changePassword.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setUser is never called; with no user every text gets null
        // and the visibility flag gets false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 belongs to no variable but lies inside the 0x3 mask tested in executeBindings,
            // so a full invalidation refreshes every view.
            mDirtyFlags = 0x2L;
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
        // 73 is the variable id of user; any other id is rejected with false, so the caller can
        // tell the variable was not applied.
        if (73 == variableId) {
            setUser((hu.peltafen.onkormanyzatom.data.model.UserData24) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable hu.peltafen.onkormanyzatom.data.model.UserData24 User) {
        this.mUser = User;
        synchronized(this) {
            // Sets the user bit, which is kept alongside any bits already pending rather than
            // replacing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock makes this pass own exactly the changes made
            // before it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.UserData24 user = mUser;
        // Dirty 0x1 (user set) or 0x2 (invalidateAll) both pass the 0x3 mask; a pass with 0 writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String userName = null;
            java.lang.String userEmail = null;
            java.lang.String userPhoneNumber = null;
            java.util.Date userGetBirthDateAsDate = null;
            boolean userIsEmailLogin = false;
            // A null user leaves all the locals at null or false, and those values are still
            // written, which blanks the views.
            if (user != null) {
                userName = user.getName();
                userEmail = user.getEmail();
                userPhoneNumber = user.getPhoneNumber();
                userGetBirthDateAsDate = user.getBirthDateAsDate();
                userIsEmailLogin = user.isEmailLogin();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, userPhoneNumber);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.birthDate, userGetBirthDateAsDate);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.changePassword, userIsEmailLogin);
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
