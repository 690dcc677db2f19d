/*
 * Binds one Representative to a list row: its name to the title, its description text, its image
 * URL to the placeholder image, and its district name to the membership text, with empty text when
 * the district or its name is missing. The constructor maps five bound views and marks everything
 * dirty. setItem raises bit 0x1 and invalidateAll raises bit 0x4. executeBindings copies and
 * clears the mask and refreshes all four views whenever 0x5 is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemRepresentativeBindingImpl extends ListItemRepresentativeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemRepresentativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: card 0, image 1, title 2, description 3 and membership 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemRepresentativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's order (cardView, description, image,
        // membership, title), which gives the indices 0, 3, 1, 4, 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.membership.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to categoryImage, so full invalidation uses 0x4; the 0x5 test in
                // executeBindings still catches it.
                mDirtyFlags = 0x4L;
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
        // Id 29 goes to setItem and id 14 to setCategoryImage; any other id returns false.
        if (29 == variableId) {
            setItem((hu.peltafen.onkormanyzatom.data.model.Representative) variable);
        }
        else if (14 == variableId) {
            setCategoryImage((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x1, notifies property 29 and schedules a pass; the views change only then.
     */
    public void setItem(@Nullable hu.peltafen.onkormanyzatom.data.model.Representative Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setCategoryImage(@Nullable android.graphics.drawable.Drawable CategoryImage) {
        this.mCategoryImage = CategoryImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so an update made during binding raises a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        hu.peltafen.onkormanyzatom.data.model.Representative item = mItem;
        hu.peltafen.onkormanyzatom.data.model.RepresentativeDistrict itemDistrict = null;
        java.lang.String itemDistrictName = null;
        java.lang.String itemDistrictNameEmptyString = null;
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        boolean itemDistrictNameNull = false;

        // 0x5 matches the item bit or the full-invalidation bit.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.name
                    itemName = item.getName();
                    // read item.district
                    itemDistrict = item.getDistrict();
                    // read item.description
                    itemDescription = item.getDescription();
                }
                // If the item or its district is null, the district name stays null and the
                // empty-string branch below is taken.
                if (itemDistrict != null) {
                    // read item.district.name
                    itemDistrictName = itemDistrict.getName();
                }


                // read item.district.name == null
                itemDistrictNameNull = (itemDistrictName) == (null);
            // These branch bits are ORed into the local snapshot only, not into mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDistrictNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // For example, a district named "North" gives "North", while a missing district or
                // name gives "" rather than null.
                if (itemDistrictNameNull) {
                    itemDistrictNameEmptyString = "";
                } else {
                    itemDistrictNameEmptyString = itemDistrictName;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.membership, itemDistrictNameEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): categoryImage
        flag 2 (0x4L): null
        flag 3 (0x8L): item.district.name != null
        flag 4 (0x10L): item.district.name == null
    flag mapping end*/
}
