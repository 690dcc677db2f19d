/*
 * Shows a ProblemCategory's name in a list_item_problem_category row. The only data-driven view is
 * categoryName in slot 1. setProblemCategory sets dirty bit 0x1 and invalidateAll sets bit 0x2,
 * and each requests a rebind. executeBindings swaps the bits out under the lock and, if either bit
 * is set, reads the name from mProblemCategory and sets it on categoryName. The root FrameLayout
 * is kept privately, while card and mainContainer go to the superclass as id-matched views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Shows the category name; card and mainContainer are matched by id.
 */
public class ListItemProblemCategoryBindingImpl extends ListItemProblemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places card in slot 2 and main_container in slot 3. Slots 0 and 1 are the root and
        // categoryName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.main_container, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    public ListItemProblemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 4-slot array, indices 0 to 3, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemProblemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass in the order card, categoryName, mainContainer, that is
        // slots 2, 1 and 3. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // categoryName carries a binding expression, so its tag is cleared here as well as the
        // root's.
        this.categoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Forces the next executeBindings to rebind the name. The 0x3 mask covers both bits, so
        // assigning is enough.
        synchronized(this) {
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
        // 49 is the id that setProblemCategory also notifies. Other ids are reported as not set by
        // returning false.
        if (49 == variableId) {
            setProblemCategory((hu.peltafen.onkormanyzatom.data.model.ProblemCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProblemCategory(@Nullable hu.peltafen.onkormanyzatom.data.model.ProblemCategory ProblemCategory) {
        this.mProblemCategory = ProblemCategory;
        synchronized(this) {
            // ORing in 0x1 keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset atomically, so a concurrent setter causes another rebind
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.ProblemCategory problemCategory = mProblemCategory;
        // Example: after construction the flags are 0x2, so the block runs. With no category the
        // name is null and categoryName gets null text.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String problemCategoryName = null;
            if (problemCategory != null) {
                problemCategoryName = problemCategory.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, problemCategoryName);
        }
    }

    /**
     * Starts with every bit set, then invalidateAll in the constructor reduces it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problemCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
