/*
 * Connects a MultiImageAdapter to the ViewPager2 of the fullscreen image layout. setAdapter stores
 * the adapter, ORs bit 0x1 into mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and hands the adapter to setAdapterBinding for
 * the pager. invalidateAll sets bit 0x2 instead, so the first pass after construction runs the
 * pager binding even before any adapter is set, passing null.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Binds the adapter to pager; back is matched by id.
 */
public class ActivityMultiImageFullscreenBindingImpl extends ActivityMultiImageFullscreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 in the bindings array; with the count of 3 passed to mapBindings, slot 0 holds
        // the CoordinatorLayout, slot 1 the pager and slot 2 back.
        sViewsWithIds.put(R.id.back, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;


    public ActivityMultiImageFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMultiImageFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only the views at indices 0 and 1 get their tags cleared; back, matched by id, is left
        // as it is.
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any bits set by setAdapter, but 0x2 alone still passes the
            // 0x3 test in executeBindings, so the adapter is bound either way.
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
        // Only id 3 is accepted, the same id setAdapter passes to notifyPropertyChanged; any other
        // id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons to rebind survive until
            // executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageAdapter adapter = mAdapter;
        // 0x3 covers both bits: after setAdapter alone dirtyFlags is 0x1, 0x1 & 0x3 = 1, so the
        // pager is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.pager, adapter);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
