/*
 * Writes a HelpYouPhone's name into the layout's TextView. setPhone stores the phone, sets dirty
 * bit 0x1 and requests a rebind. executeBindings reads and clears the flags under the lock, then
 * updates the text when either 0x1 or the full-invalidation bit 0x2 is set. The icon is located by
 * id, but no binding step here writes to it.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.HelpYouPhone;

public class ListItemHelpYouCallBindingImpl extends ListItemHelpYouCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the icon at index 2; the constructor's casts show that index 0 is the root
        // RelativeLayout and index 1 the name TextView.
        sViewsWithIds.put(R.id.phone_icon, 2);
    }

    public ListItemHelpYouCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 matches the highest index, 2, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemHelpYouCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags on the two views that take part in binding; the icon, found by id, is
        // left untouched.
        this.phoneMain.setTag(null);
        this.phoneName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor depends on this to replace the all-ones start value, so the
                // first pass writes the name.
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
        // Only id 41 is accepted, the same id sent by notifyPropertyChanged; other ids return
        // false without changing anything.
        if (41 == variableId) {
            setPhone((HelpYouPhone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable HelpYouPhone Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit, so setting a phone never cancels a full rebind that
            // is already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // Clearing the flags under the lock lets a concurrent setter mark a new change for the
            // next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // phone
        HelpYouPhone phone = mPhone;
        // phone.name
        String phoneName = null;

        if ((dirtyFlags & 0x3L) != 0) {
        // A null phone gives null, so the TextView is set to null text.
        phoneName = phone != null ? phone.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.phoneName, phoneName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phone
        flag 1 (0x2L): null
    */
}
