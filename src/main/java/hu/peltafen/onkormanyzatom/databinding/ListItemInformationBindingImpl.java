/*
 * Writes the title of an InformationData into a TextView nested in the root ConstraintLayout.
 * setInformation stores the data, sets dirty bit 0x1 and requests a rebind. executeBindings reads
 * and clears the bits under the lock, then sets the text when 0x1 or the full-invalidation bit 0x2
 * is set. The constructor calls invalidateAll so that the first pass writes the title even before
 * any data is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.data.model.InformationData;

public class ListItemInformationBindingImpl extends ListItemInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout boundView0;
    /**
     * Held privately because the parent class exposes no view fields; it is the only view whose
     * content is written.
     */
    @NonNull
    private final TextView boundView1;

    public ListItemInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root at index 0 and the title view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        // Clears the view tags now that both views have been mapped.
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; 0x2 matches the 0x3 mask, so the title is
                // rewritten on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is handled, the same id passed to notifyPropertyChanged; any other id returns
        // false.
        if (27 == variableId) {
            setInformation((InformationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInformation(@Nullable InformationData Information) {
        this.mInformation = Information;
        synchronized(this) {
            // ORing keeps a pending full invalidation, so setting data first still leaves 0x3 and
            // the title is written.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change made by a setter after this point
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // information
        InformationData information = mInformation;
        // information.title
        String informationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (information != null) {
                // Read only when the data is present; otherwise the title stays null and the view
                // is given null text.
                informationTitle = information.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.boundView1, informationTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): information
        flag 1 (0x2L): null
    */
}
