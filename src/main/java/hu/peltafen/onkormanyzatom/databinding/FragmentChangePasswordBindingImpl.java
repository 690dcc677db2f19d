/*
 * Drives the change-password screen's busy state from one nullable Boolean, progress. setProgress
 * stores the value and marks bit 0x1; invalidateAll marks bit 0x2, and the constructor calls it so
 * the first pass covers everything. executeBindings derives an alpha and an enabled/clickable flag
 * from progress and applies them with the progress bar's visibility. On a full pass it also sets
 * the save view's elevation from a dimension resource.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These eight views have no binding expressions, so they are found by id and stored at
        // indexes 4 to 11. They go to the parent with their tags untouched.
        sViewsWithIds.put(R.id.password_container, 4);
        sViewsWithIds.put(R.id.current_password, 5);
        sViewsWithIds.put(R.id.current_pw_eye, 6);
        sViewsWithIds.put(R.id.password, 7);
        sViewsWithIds.put(R.id.eye, 8);
        sViewsWithIds.put(R.id.password_again, 9);
        sViewsWithIds.put(R.id.eye_again, 10);
        sViewsWithIds.put(R.id.logout_all_user_cb, 11);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView textView;
    @NonNull
    private final ProgressBar progressBar;

    private long mDirtyFlags = -1L;

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indexes 0 to 3 come from layout tags, 4 to 11 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (CheckBox) bindings[11]
                , (EditText) bindings[7]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[4]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. Every progress branch tests 0x3, so a full pass
            // reapplies progress as well as elevation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted. A non-Boolean value throws at the cast, and any other
        // id returns false.
        if (50 == variableId) {
            setProgress((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable Boolean Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id setVariable uses, then defers all view changes to
        // executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are replaced whenever bit 0x1 or 0x2 is set, which is the only time they
        // are read.
        float saveAlpha = 0f;
        boolean progressJavaLangBooleanFalse = false;
        Boolean progress = mProgress;
        boolean progressGetBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset progress counts as not in progress.
            progressGetBoolean = ViewDataBinding.safeUnbox(progress);
            if ((dirtyFlags & 0x3L) != 0) {
                if (progressGetBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // while in progress the save button is dimmed and not clickable
            saveAlpha = (progressGetBoolean) ? (0.4f) : (1.0f);
            // Negated progress, with null treated as false: true when the form may be used.
            progressJavaLangBooleanFalse = ViewDataBinding.safeUnbox((!(ViewDataBinding.safeUnbox(progress))));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With progress true, saveAlpha is 0.4 and the flag is false, so the text view is
            // disabled, save stops taking clicks and fades to 0.4. With false or null, alpha is
            // 1.0 and both are enabled.
            this.textView.setEnabled(progressJavaLangBooleanFalse);
            // Receives the raw, possibly null, Boolean rather than the unboxed value.
            BindingAdapterKt.setVisibleBinding(this.progressBar, progress);
            this.save.setClickable(progressJavaLangBooleanFalse);
            BindingAdapterKt.animateAlphaTo(this.save, saveAlpha, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Elevation depends only on a resource, so it is set once per full rebind and not on
            // each progress change.
            BindingAdapterKt.setElevationDependingBinding(this.save, this.save.getResources().getDimension(R.dimen.default_elevation));
        }
    }
}
