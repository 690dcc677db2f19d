/*
 * Binds the quiz layout. Two Boolean flags, completed and activated, decide which group of views
 * is shown, and the adapter variable is set on the view pager. Each setter stores its value,
 * raises its own bit in mDirtyFlags under a lock and requests a rebind. executeBindings takes and
 * clears the mask and reapplies only the groups whose bits are set. The next button's elevation is
 * set only on a full rebind, which the constructor triggers through invalidateAll.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventurePointQuizBindingImpl extends FragmentAdventurePointQuizBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are listed, so all seven slots are filled from views that the layout marks for
        // binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentAdventurePointQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdventurePointQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.gratulation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.next.setTag(null);
        this.viewPager.setTag(null);
        this.warning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask in executeBindings (0xb, 0x8 and 0xc)
                // includes it, so everything is reapplied.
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
        // Ids 2, 17 and 3 select activated, completed and adapter. Any other id returns false.
        if (2 == variableId) {
            setActivated((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setCompleted((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivated(@Nullable java.lang.Boolean Activated) {
        this.mActivated = Activated;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCompleted(@Nullable java.lang.Boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean activated = mActivated;
        java.lang.Boolean completed = mCompleted;
        hu.peltafen.onkormanyzatom.view.adventure.point_detail.QuizAdapter adapter = mAdapter;
        // All three flags default to false. They are computed only when activated, completed or a
        // full rebind is pending.
        boolean completedActivated = false;
        boolean completedNotActivated = false;
        boolean completedNotActivatedNot = false;

        // 0xb covers activated (0x1), completed (0x2) and the full-rebind bit (0x8), but not the
        // adapter bit.
        if ((dirtyFlags & 0xbL) != 0) {

                // read safeUnbox(activated), a null value counts as false
                boolean activatedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(activated);
                // read safeUnbox(completed), a null value counts as false
                boolean completedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(completed);

                // read completed & activated
                completedActivated = completedUnboxed & activatedUnboxed;
                // read !completed & activated
                completedNotActivated = !completedUnboxed & activatedUnboxed;
                // read !completed & !activated
                completedNotActivatedNot = !completedUnboxed & !activatedUnboxed;
        }
        // When completed and activated, gratulation and the slot 4 view get true. When not
        // completed but activated, next and the pager get true. When neither is set, warning and
        // the slot 6 view get true. When completed but not activated, all six get false. Example:
        // completed=null and activated=TRUE unbox to false and true, so only next and viewPager
        // get true.
        if ((dirtyFlags & 0xbL) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.gratulation, completedActivated);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView4, completedActivated);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView6, completedNotActivatedNot);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.next, completedNotActivated);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.viewPager, completedNotActivated);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.warning, completedNotActivatedNot);
        }
        // Runs only on a full rebind. The elevation is read from the default_elevation dimension
        // resource.
        if ((dirtyFlags & 0x8L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.next, this.next.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0xc is the adapter bit (0x4) plus the full-rebind bit. Changing completed or activated
        // therefore does not reset the pager's adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.viewPager, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activated
        flag 1 (0x2L): completed
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
