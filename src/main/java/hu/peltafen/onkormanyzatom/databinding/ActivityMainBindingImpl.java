/*
 * Binds a title string to the main layout and animates it into the title text view whenever the
 * title changes or the whole binding is invalidated. The adapter and item decoration setters only
 * store their values, so of the three variables only the title schedules a rebind and reaches a
 * view. Bit 0x1 marks the title and bit 0x8 a full refresh, and executeBindings tests them
 * together with the mask 0x9.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_bg, 2);
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_image_container, 5);
        sViewsWithIds.put(R.id.municipality_logo, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.toolbar_extra_container, 8);
        sViewsWithIds.put(R.id.toolbar_extra, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.splash_container, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, are mapped from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base class expects, in the order of its constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Clears the tag that located the title view during mapping.
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces the all-ones start value and on its own triggers the title block.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the three handled here.
        if (65 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 is the only bit that a setter in this class sets.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter Adapter) {
        // Stored without setting a dirty bit or requesting a rebind.
        this.mAdapter = Adapter;
    }
    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing here that can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a title set in the middle of a pass is bound in a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setTitle after a finished pass leaves 0x1, and 0x1 & 0x9 is nonzero, so the
            // new title is animated in; a null title is passed on unchanged.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateText(this.titleTv, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
