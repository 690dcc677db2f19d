/*
 * Colors a card in a list item from an Image model and gives the card a default elevation.
 * setImage stores the image, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads
 * and clears the bits under the lock and updates only what those bits cover. Bit 0x2 marks a full
 * invalidation, which the constructor sets so that the first pass applies both the color and the
 * elevation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Image;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;

public class ListItemGallery11BindingImpl extends ListItemGallery11Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the image view at index 2 of the bindings array, found by its id; the constructor's
        // casts show that index 0 holds the root layout and index 1 the card.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemGallery11BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers indexes 0 through 2, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGallery11BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlaceholderImageView) bindings[2]
            , (CardView) bindings[1]
            );
        this.imageContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x2, so the first executeBindings
        // both sets the color and applies the elevation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. The color is still
                // rebound because the 0x3 mask also matches 0x2.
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
        if (25 == variableId) {
            setImage((Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable Image Image) {
        this.mImage = Image;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. An image set before the first pass leaves 0x3, so
            // both update blocks run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step. A setter that runs after this point
            // sets a fresh bit for the next pass, and that bit is not wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Image image = mImage;
        int imageParseBgColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
        // A null image gives 0, which as an ARGB int is fully transparent.
        imageParseBgColor = image != null ? image.getParseBgColor() : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.imageContainer.setCardBackgroundColor(imageParseBgColor);
        }
        // Only a full invalidation applies the elevation again; a new image alone (flags 0x1)
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    */
}
