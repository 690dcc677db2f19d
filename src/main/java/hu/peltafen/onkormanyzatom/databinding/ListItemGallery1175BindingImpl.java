/*
 * Colours the image container card from an Image's parsed background colour, and gives the card
 * its default elevation on full rebinds. setImage stores the Image, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. executeBindings copies and clears the bits
 * under the lock before applying the work they select. No picture is loaded into the image view
 * here; that view is found by id and only exposed through its field.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Image;

public class ListItemGallery1175BindingImpl extends ListItemGallery1175Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the image view at slot 2; slots 0 and 1 hold the root ConstraintLayout and the
        // card.
        sViewsWithIds.put(R.id.image, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemGallery1175BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, and the private constructor casts each entry to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGallery1175BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.imageContainer.setTag(null);
        // The root is kept only so that its tag can be cleared; nothing is bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first pass that sets both the colour and the elevation, even if setImage is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2, which selects the elevation step
                // and, through mask 0x3, the colour step as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the id for the image variable, the same id announced in setImage; any other id
        // returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setImage arriving during binding raises
        // a fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.data.model.Image image = mImage;
        // Stays 0 when no Image is set; passed to setCardBackgroundColor, 0 is a fully transparent
        // ARGB colour.
        int imageParseBgColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (image != null) {
                    // read image.parseBgColor
                    imageParseBgColor = image.getParseBgColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageContainer.setCardBackgroundColor(imageParseBgColor);
        }
        // Only invalidateAll sets 0x2, so a setImage alone (flags 0x1) recolours the card but
        // leaves its elevation untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
