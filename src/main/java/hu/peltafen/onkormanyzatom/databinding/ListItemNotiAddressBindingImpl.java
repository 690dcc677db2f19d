/*
 * Implements the notification address row binding. It writes the street name, a space and the
 * house number into itemName, and the house number alone into street. setAddress stores the model,
 * sets bit 0x1 and requests a rebind. On a model change or a full refresh (0x2), executeBindings
 * takes and clears the flags under the lock. It then reads both fields, builds the combined string
 * and pushes both texts. The remove icon is located by its id and carries no bound value.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemNotiAddressBindingImpl extends ListItemNotiAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // remove has no binding expression, so it is found by its R.id. It is placed in slot 3,
        // after the three slots for the root and the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemNotiAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: 0 is the RelativeLayout root, 1 is itemName, 2 is street and 3 is
        // remove.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotiAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views captured by position. remove was found by id and is left
        // as is.
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.street.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, which the 0x3 checks below also
                // accept.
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
        // Only id 5 is handled here. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setAddress((hu.peltafen.onkormanyzatom.data.model.NotificationAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable hu.peltafen.onkormanyzatom.data.model.NotificationAddress address) {
        this.mAddress = address;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings can't clear it before it has been
            // seen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and zeroing in one locked step keeps any bit set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String addressStreetName = null;
        hu.peltafen.onkormanyzatom.data.model.NotificationAddress address = mAddress;
        java.lang.String addressHouseNumber = null;
        java.lang.String streetNameAddressHouseNumberString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null address, both parts stay null, and Java string concatenation then
                // produces "null null" for itemName.
                if (address != null) {
                    // read address.streetName
                    addressStreetName = address.getStreetName();
                    // read address.houseNumber
                    addressHouseNumber = address.getHouseNumber();
                }


                // read (address.streetName) + (" ")
                streetNameAddressHouseNumberString = addressStreetName + " ";


                // read ((address.streetName) + (" ")) + (address.houseNumber)
                streetNameAddressHouseNumberString = streetNameAddressHouseNumberString + addressHouseNumber;
        }
        // Mask 0x3 means that both a model change and a full refresh rewrite itemName and street
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, streetNameAddressHouseNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, addressHouseNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
