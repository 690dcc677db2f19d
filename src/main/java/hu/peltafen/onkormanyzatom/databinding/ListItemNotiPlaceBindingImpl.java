/*
 * Implements the street row binding. The constructor maps the two bound views, clears their tags
 * and requests a first full bind. setStreet stores the street, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then takes and clears the flags and, when bit 0x1 or 0x2 is set, copies
 * the street's name into itemName, or null when no street is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemNotiPlaceBindingImpl extends ListItemNotiPlaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; both views are found through the layout's binding
        // markers.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemNotiPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has two slots: slot 0 is the root RelativeLayout and slot 1 is the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemNotiPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 stands for a full invalidation; executeBindings reacts to it through the mask
            // 0x3.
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
        // 63: binding id of the "street" variable
        if (63 == variableId) {
            setStreet((hu.peltafen.onkormanyzatom.data.model.Street) variable);
        }
        else {
            // Other variable ids are rejected by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStreet(@Nullable hu.peltafen.onkormanyzatom.data.model.Street Street) {
        this.mStreet = Street;
        synchronized(this) {
            // The bit is ORed in so that an earlier pending bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent setStreet schedule a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String streetName = null;
        hu.peltafen.onkormanyzatom.data.model.Street street = mStreet;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null street leaves streetName null, so setText receives null.
                if (street != null) {
                    // read street.name
                    streetName = street.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view untouched when the new text equals the current one, so
            // binding the same street again changes nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, streetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
