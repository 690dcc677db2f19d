/*
 * Pushes the progress flag into the start screen's views. While the flag is true, the login text,
 * the Facebook and Google icons and the registration text are dimmed to alpha 0.4; otherwise they
 * are fully opaque. On a full rebind the login text is also filled with a string resource
 * formatted with the app name. setProgressVisible records bit 0 in mDirtyFlags under the object
 * lock and requests a rebind, and executeBindings takes and clears the bits and updates only what
 * they select.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;

public class FragmentStartBindingImpl extends FragmentStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 12 hold views reached by ID only. Slots 0 to 4 hold the root, login,
        // registration and the Google and Facebook icons, which are the views that receive bound
        // values.
        sViewsWithIds.put(R.id.top_container, 5);
        sViewsWithIds.put(R.id.crest, 6);
        sViewsWithIds.put(R.id.municipality, 7);
        sViewsWithIds.put(R.id.welcome_text, 8);
        sViewsWithIds.put(R.id.fast_login, 9);
        sViewsWithIds.put(R.id.fast_login_action_container, 10);
        sViewsWithIds.put(R.id.login_anonymous, 11);
        sViewsWithIds.put(R.id.facebook_login_button, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.login.widget.LoginButton) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.login.setTag(null);
        this.loginWithFacebook.setTag(null);
        this.loginWithGoogle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registration.setTag(null);
        setRootTag(root);
        // Only the full-rebind bit is left, so the first pass sets both the text and the alpha.
        // With progressVisible still null, the alpha comes out as 1f.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Ids 51 and 79 select the two setters. Any other id returns false, and a value of the
        // wrong type fails the cast.
        if (51 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressVisible(@Nullable java.lang.Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Bit 0 is read through mask 0x5, so a flag change updates the alpha but not the text,
            // which only bit 2 selects.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.start.StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a setter call during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean progressVisible = mProgressVisible;
        float progressVisibleFloat1f04f = 0.0f;
        boolean progressVisibleLognot = false;

        // safeUnbox turns null into false, so a null flag counts as no progress: null gives lognot
        // true, which gives alpha 1f.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !progressVisible
                progressVisibleLognot = !ViewDataBinding.safeUnbox(progressVisible);
            if((dirtyFlags & 0x5L) != 0) {
                if(progressVisibleLognot) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !progressVisible ? 1f : 0.4f
                progressVisibleFloat1f04f = ((progressVisibleLognot) ? (1f) : (0.4f));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fetches the app name and formats it into the login string. This runs only on a full
            // rebind because it depends on no variable.
            TextViewBindingAdapter.setText(this.login, this.login.getResources().getString(R.string.start_login_with_smartcity_2, this.login.getResources().getString(R.string.app_name)));
        }
        // View.setAlpha exists from API level 11, so older builds skip the dimming. The same 0x5
        // mask as above means the alpha used here was computed in this pass.
        if ((dirtyFlags & 0x5L) != 0 && getBuildSdkInt() >= 11) {

            this.login.setAlpha(progressVisibleFloat1f04f);
            this.loginWithFacebook.setAlpha(progressVisibleFloat1f04f);
            this.loginWithGoogle.setAlpha(progressVisibleFloat1f04f);
            this.registration.setAlpha(progressVisibleFloat1f04f);
        }
    }
    // bit 0: progressVisible, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
