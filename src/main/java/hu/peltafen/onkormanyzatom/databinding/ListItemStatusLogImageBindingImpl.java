/*
 * Binds one ProblemStatus to three text views and a PlaceholderImageView. setStatus stores the
 * status, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * bits under the lock and, if either of its two bits was set, pushes the display status, date text
 * and description to the views at indices 1, 2 and 3. It hands the image string to load for the
 * view at index 4. The constructor's invalidateAll sets bit 0x2, so the first pass runs even with
 * no status.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Fills the row from the status log entry: status, date, description and the attached image.
 */
public class ListItemStatusLogImageBindingImpl extends ListItemStatusLogImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView4;


    public ListItemStatusLogImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views here, one more than the text-only row, for the image at
        // index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemStatusLogImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[4];
        // Each view's tag is cleared once mapBindings has located it.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 overwrites the all-ones starting value, leaving one bit that the 0x3
            // mask still matches.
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
        // Only id 62, the id setStatus also announces, is routed to setStatus. Other ids return
        // false and change nothing.
        if (62 == variableId) {
            setStatus((hu.peltafen.onkormanyzatom.data.model.ProblemStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable hu.peltafen.onkormanyzatom.data.model.ProblemStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, so an invalidateAll bit that is still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
            // Reading and clearing in one locked step means a setStatus arriving mid-pass leaves
            // its own bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.ProblemStatus status = mStatus;
        // Example: after setStatus the flags are 0x1, and 0x1 & 0x3 = 1, so all four views are
        // updated. With flags at 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String statusDisplayStatus = null;
            java.lang.String statusDateText = null;
            java.lang.String statusDescription = null;
            java.lang.String statusImage = null;
            // With a null status, all four values stay null.
            if (status != null) {
                statusDisplayStatus = status.getDisplayStatus();
                statusDateText = status.getDateText();
                statusDescription = status.getDescription();
                statusImage = status.getImage();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statusDisplayStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, statusDescription);
            // load runs on every pass that updates the texts, including the null-status case,
            // where it receives null.
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView4, statusImage);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
