/*
 * Shows a Gallery's name in the layout's only view, a TextView that is also the root, and gives
 * that view the default elevation. setCategory stores the Gallery, sets dirty bit 0x1 and requests
 * a rebind. executeBindings reads and clears the bits under the lock. It writes the name when bit
 * 0x1 or 0x2 is set and applies the elevation only for 0x2, which the constructor's invalidateAll
 * sets.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Gallery;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemGalleryCategoryBindingImpl extends ListItemGalleryCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ListItemGalleryCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: the root TextView at index 0 is the only view, and no ids are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemGalleryCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the view's tag now that mapBindings has located the view.
        this.category.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The name is still rewritten on the next pass because
                // 0x2 falls inside the 0x3 mask.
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
        // Matches only id 12, the same id passed to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (12 == variableId) {
            setCategory((Gallery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Gallery Category) {
        this.mCategory = Category;
        synchronized(this) {
            // ORing keeps a pending full invalidation. A category set before the first pass gives
            // 0x3, so the name and the elevation are both applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // category
        Gallery galleryCategory = mCategory;
        // category.name
        String categoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (galleryCategory != null) {
                // With a null Gallery the name stays null, and the text view is set to null text.
                categoryName = galleryCategory.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.category, categoryName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation. Changing the category alone leaves the elevation
            // as it was.
            BindingAdapterKt.setElevationDependingBinding(this.category, this.category.getResources().getDimension(R.dimen.default_elevation));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    */
}
