/*
 * Concrete binding for a layout holding a MapView, a mark text, a location container with latitude
 * and longitude texts, and a signal strength image. It declares no variables and no expressions.
 * Construction finds every view once through mapBindings, hands them to the base class, tags the
 * root and schedules one rebind. The only shared state is mDirtyFlags, guarded by the instance
 * lock. Rebinding just clears that flag.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * No expressions: every view is matched by id.
 */
public class FragmentMarkProblemLocationBindingImpl extends FragmentMarkProblemLocationBinding {

    /**
     * null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids 1 to 6
        // plus the root need an array of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.mark_text, 2);
        sViewsWithIds.put(R.id.location_container, 3);
        sViewsWithIds.put(R.id.latitude, 4);
        sViewsWithIds.put(R.id.longitude, 5);
        sViewsWithIds.put(R.id.signal_strength, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;


    public FragmentMarkProblemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's hierarchy once and fills an Object[7] using sViewsWithIds. That
        // array is then passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMarkProblemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 4
        // (latitude) goes first and slot 1 (map) fourth, so reordering the map entries means
        // reordering these casts too. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // The cast fails with ClassCastException if the layout's root stops being a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag, so plain assignment loses nothing. requestRebind schedules
            // executeBindings rather than running it here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because invalidateAll is
            // the only code that sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id is rejected and false is returned, telling the caller the
        // value was not used.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only swaps the flag to 0 under the lock. With no expressions there is nothing to write
        // to the views, and dirtyFlags is never read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is overwritten with 0x1L by the constructor's call to
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
