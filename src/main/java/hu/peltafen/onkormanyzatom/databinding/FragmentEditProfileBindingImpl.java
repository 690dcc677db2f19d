/*
 * Binds the edit-profile layout to two variables, a Boolean progress flag and a UserData24 user,
 * using a dirty-bit mask: setProgress marks 0x1, setUser marks 0x2 and invalidateAll marks 0x4.
 * executeBindings takes and clears the mask under the object lock and updates only the views whose
 * bits are set. The user fills the name, email and phone number fields. While progress is true,
 * the scroll area and the save view are dimmed, a text view is disabled, the save view stops
 * taking clicks and the progress bar is shown. Bit 0x4 alone also sets the save view's elevation,
 * so that happens only on a full pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id take slots 8 to 13; slots 0 to 7 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.birth_date, 8);
        sViewsWithIds.put(R.id.gender_container, 9);
        sViewsWithIds.put(R.id.male, 10);
        sViewsWithIds.put(R.id.gender_male_icon, 11);
        sViewsWithIds.put(R.id.female, 12);
        sViewsWithIds.put(R.id.gender_female_icon, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with binding expressions but no field in the parent class are kept here, so
     * executeBindings can reach them.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its parent constructor parameter type; the 0 means no observable
        // fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask tested (0x4, 0x5, 0x6), so this one bit updates every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids; a progress value that isn't a Boolean throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        // variable ids of the layout's bindable variables
        if (50 == variableId) {
            setProgress((java.lang.Boolean) variable);
        }
        else if (73 == variableId) {
            setUser((hu.peltafen.onkormanyzatom.data.model.UserData24) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Boolean is accepted; executeBindings passes it through safeUnbox, which turns null
     * into false.
     */
    @Override
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes only the three text fields.
     */
    @Override
    public void setUser(@Nullable hu.peltafen.onkormanyzatom.data.model.UserData24 User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock, so a setter called during the pass gets a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean progress = mProgress;
        // Defaults apply to the parts of the pass whose bits are not set, and those locals are not
        // written to any view then.
        float mboundView1AndroidAttrAlphaJavaLangBooleanFloat1003FloatFloat04 = 0f;
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        hu.peltafen.onkormanyzatom.data.model.UserData24 user = mUser;
        java.lang.String userPhoneNumber = null;
        boolean androidDatabindingViewDataBindingSafeUnboxProgress = false;
        boolean boxUnbox = false;

        // With progress true the alpha is 0.4 and boxUnbox false; with false or null the alpha is
        // 1 and boxUnbox true.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ViewDataBinding.safeUnbox(progress)
            androidDatabindingViewDataBindingSafeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(progress) ? .4f : 1f
                mboundView1AndroidAttrAlphaJavaLangBooleanFloat1003FloatFloat04 = (androidDatabindingViewDataBindingSafeUnboxProgress) ? 0.4f : 1f;
            // read !ViewDataBinding.safeUnbox(progress)
            boxUnbox = !androidDatabindingViewDataBindingSafeUnboxProgress;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null user leaves all three strings null, and setText then shows empty fields.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.phoneNumber
                    userPhoneNumber = user.getPhoneNumber();
                }
        }
        // Uses the same mask as the reads, so views change only when their values were re-read in
        // this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, userPhoneNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The progress bar receives the raw Boolean, not the unboxed value, so
            // setVisibleBinding gets null when progress is null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.mboundView1, mboundView1AndroidAttrAlphaJavaLangBooleanFloat1003FloatFloat04, null);
            this.mboundView6.setEnabled(boxUnbox);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView7, progress);
            this.save.setClickable(boxUnbox);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.save, mboundView1AndroidAttrAlphaJavaLangBooleanFloat1003FloatFloat04, null);
        }
        // Reached only on a full pass, so default_elevation is read from resources once per
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.save, this.save.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
