/*
 * Concrete binding for the statements fragment. Each setter stores its variable, sets that
 * variable's dirty bit, notifies observers and requests a rebind; executeBindings then reapplies
 * only the views whose bits are set. progressVisible drives the enabled state and alpha of the
 * three checkboxes and the loading state of the register button, while acceptText fills acceptTv.
 * The setup bit 0x4, set by invalidateAll, makes the first pass refresh both groups.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAcceptStatementsBindingImpl extends FragmentAcceptStatementsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 (the root, acceptTv, the three checkboxes and the register button) are not
        // listed; those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.scroll_content, 7);
        sViewsWithIds.put(R.id.statements_push_label, 8);
        sViewsWithIds.put(R.id.accessibility_text, 9);
        sViewsWithIds.put(R.id.age_restriction_container, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.top_barrier, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAcceptStatementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the bindings array for slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAcceptStatementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.CheckBox) bindings[3]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.acceptCb.setTag(null);
        this.acceptTv.setTag(null);
        this.ageRestrictionCb.setTag(null);
        this.contributeCb.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the setup bit, which both masks 0x5 and 0x6 in
                // executeBindings include.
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
        // 51 and 1 are the ids this class assigns to progressVisible and acceptText. The setters
        // pass the same ids to notifyPropertyChanged, and any other id returns false.
        if (51 == variableId) {
            setProgressVisible((Boolean) variable);
        }
        else if (1 == variableId) {
            setAcceptText((Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressVisible(@Nullable Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Bit 0x1 marks progressVisible as changed; it is OR-ed in, so bits already pending
            // stay set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 51 changed before the rebind is queued.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setAcceptText(@Nullable Spanned AcceptText) {
        this.mAcceptText = AcceptText;
        synchronized(this) {
            // Bit 0x2 marks acceptText as changed, OR-ed in like the other setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // Variables are read after the flags are cleared, so a setter racing with this pass sets
        // its bit again and gets another pass.
        java.lang.Boolean progressVisible = mProgressVisible;
        float ProgressVisibleAlphaFloat = 0;
        android.text.Spanned acceptText = mAcceptText;
        boolean progressNotVisible = false;
        boolean progressVisibleUnboxed = false;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null progressVisible into false, so null behaves like hidden
            // progress.
            progressVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (progressVisibleUnboxed) {
                            // 0x8 and 0x10 record which alpha branch was taken, in the local copy
                            // only; nothing later reads them.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read progressVisible ? 0.4f : 1.0f
                ProgressVisibleAlphaFloat = ((progressVisibleUnboxed) ? (0.4f) : (1.0f));
            // Example: setProgressVisible(true) sets 0x1, and 0x1 & 0x5 is nonzero, so alpha
            // becomes 0.4 and progressNotVisible becomes false, disabling and dimming the
            // checkboxes. Meanwhile 0x1 & 0x6 is 0, so acceptTv is left as is.
            progressNotVisible = !progressVisibleUnboxed;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The checkboxes can be toggled only while no progress is shown.
            this.acceptCb.setEnabled(progressNotVisible);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.acceptCb, ProgressVisibleAlphaFloat, null);
            this.ageRestrictionCb.setEnabled(progressNotVisible);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.ageRestrictionCb, ProgressVisibleAlphaFloat, null);
            this.contributeCb.setEnabled(progressNotVisible);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.contributeCb, ProgressVisibleAlphaFloat, null);
            // The boxed value, possibly null, goes to the button without the unboxing applied
            // above.
            hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.register, progressVisible);
        }
        // Mask 0x6 covers acceptText changes and the setup bit.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptTv, acceptText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressVisible
        flag 1 (0x2L): acceptText
        flag 2 (0x4L): null
        flag 3 (0x8L): progressVisible ? 0.4f : 1.0f
        flag 4 (0x10L): progressVisible ? 0.4f : 1.0f
    flag mapping end*/
}
