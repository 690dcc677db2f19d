/*
 * Fills a list_item_problem row from a Problem. Slot 1 shows the thumbnail through
 * PlaceholderImageViewKt.load, and slots 2, 3 and 4 show the title, display status and date text.
 * setProblem sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings clears the bits under the lock and, if either bit is set, reads all four values
 * from mProblem and rebinds all four views. Only the card in slot 5 is found by id and exposed to
 * callers.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Fills the row from the problem: thumbnail, title, latest status and date; card is matched by id.
 */
public class ListItemProblemBindingImpl extends ListItemProblemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The card is the only view found by id, and it goes to slot 5. Slots 0 to 4 are the root
        // and the four data-driven views, and they have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;


    public ListItemProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 6-slot array, indices 0 to 5, that matches the highest slot used, which is the
        // card at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (0). Slot 5 becomes the public card field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each data-driven view's tag once it has been found, then binds this object to the
        // root so that a later bind returns it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Forces a full refresh. Both bits lead to the same work in executeBindings, so
            // assigning rather than ORing loses nothing.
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
        // 48 matches the id that setProblem notifies. Other ids return false so that the caller
        // knows this layout does not declare them.
        if (48 == variableId) {
            setProblem((hu.peltafen.onkormanyzatom.data.model.Problem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProblem(@Nullable hu.peltafen.onkormanyzatom.data.model.Problem Problem) {
        this.mProblem = Problem;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to swap the flags out,
            // so the change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together. A setProblem that runs during the update sets a
        // new bit and starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.Problem problem = mProblem;
        // Example: after a setProblem the flags hold 0x1, and 0x1 & 0x3 = 1, so all four views are
        // rebound. Once the flags are zeroed, a second call binds nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String problemThumbnail = null;
            java.lang.String problemTitle = null;
            java.lang.String problemDisplayStatus = null;
            java.lang.String problemDateText = null;
            // With a null problem all four values stay null. The texts are then set to null, and
            // null is passed to load.
            if (problem != null) {
                problemThumbnail = problem.getThumbnail();
                problemTitle = problem.getTitle();
                problemDisplayStatus = problem.getDisplayStatus();
                problemDateText = problem.getDateText();
            }
            // All four setters run on every pass, even if only one field of the problem changed.
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView1, problemThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, problemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, problemDisplayStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, problemDateText);
        }
    }

    /**
     * Every bit starts set, so the binding counts as pending until invalidateAll narrows the value
     * to 0x2 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problem
        flag 1 (0x2L): null
    flag mapping end*/
}
