/*
 * Keeps the checkbox label of a settings row in step with a UtilityOrganization. The checkbox is
 * both the root and the only view, in slot 0. setOrganization sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings takes and clears the bits under the
 * lock and, if either bit is set, sets the checkbox text to organization.getName().
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Labels the checkbox, which is also the root, with the organization's name.
 */
public class ListItemSettingsNotificationBindingImpl extends ListItemSettingsNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id, because the single view is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;


    public ListItemSettingsNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 1-slot array that holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemSettingsNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the public checkbox field. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[0]
            );
        // Clears the checkbox's tag, which frees it for setRootTag to link this binding to the
        // view.
        this.checkbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Forces a full rebind. Both bits map to the same text update, so assigning rather
            // than ORing is harmless.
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
        // 40 is the id that setOrganization notifies. Other ids return false.
        if (40 == variableId) {
            setOrganization((hu.peltafen.onkormanyzatom.data.model.UtilityOrganization) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrganization(@Nullable hu.peltafen.onkormanyzatom.data.model.UtilityOrganization Organization) {
        this.mOrganization = Organization;
        // Sets the bit under the lock shared with executeBindings, so an update that arrives
        // mid-pass is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
        hu.peltafen.onkormanyzatom.data.model.UtilityOrganization organization = mOrganization;
        // Example: after setOrganization the flags are 0x1, and 0x1 & 0x3 = 1, so the label is
        // rewritten. With a null organization the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String organizationName = null;
            if (organization != null) {
                organizationName = organization.getName();
            }
            // TextViewBindingAdapter.setText leaves the checkbox alone when the text is unchanged,
            // so repeated binds of the same organization do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, organizationName);
        }
    }

    /**
     * Every bit starts set. The constructor's invalidateAll narrows it to 0x2, and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): organization
        flag 1 (0x2L): null
    flag mapping end*/
}
