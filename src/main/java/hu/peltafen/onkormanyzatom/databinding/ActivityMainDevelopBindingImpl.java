/*
 * Binds the views of the develop layout. mapBindings collects them into twelve slots, the
 * constructor passes them on and marks everything dirty, and executeBindings later pushes the
 * title into titleTv through animateText. mDirtyFlags is the state shared by the setters,
 * invalidateAll and executeBindings, and every access to it synchronizes on this. Only the title
 * raises a flag.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Develop variant of activity_main with an extra toolbar background. Only the title is bound;
 * adapter and itemDecoration are stored.
 */
public class ActivityMainDevelopBindingImpl extends ActivityMainDevelopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1, which is not
     * listed, is the TextView the title is bound to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 2);
        sViewsWithIds.put(R.id.toolbar_bg, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_image_container, 5);
        sViewsWithIds.put(R.id.municipality_logo, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.toolbar_extra_container, 8);
        sViewsWithIds.put(R.id.toolbar_extra, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.splash_container, 11);
    }
    /**
     * The root CoordinatorLayout, kept only to clear its tag.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;


    public ActivityMainDevelopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root, the title view and the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityMainDevelopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clear the tags that mapBindings read, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the initial title is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all flag, which executeBindings treats like a title change.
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
        // 65 is the id that notifyPropertyChanged uses for title. An unknown id returns false,
        // telling the caller this layout lacks that variable.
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
            // Raise the title flag before requesting a rebind, so the pending pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.dashboard.MenuAdapter Adapter) {
        // Only stored: no flag is set and no rebind is requested, so no view changes.
        this.mAdapter = Adapter;
    }

    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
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
            // Snapshot and clear the flags under the lock, so a setter called during binding
            // schedules a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0x9 is title (0x1) or invalidate-all (0x8). After setTitle the flags hold 0x1, 0x1 & 0x9
        // is nonzero, and the title is animated in.
        if ((dirtyFlags & 0x9L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateText(this.titleTv, title);
        }
    }

    /**
     * Starts with every bit set, so a pass that runs before invalidateAll still applies the title.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): adapter
        flag 2 (0x4L): itemDecoration
        flag 3 (0x8L): null
    flag mapping end*/
}
