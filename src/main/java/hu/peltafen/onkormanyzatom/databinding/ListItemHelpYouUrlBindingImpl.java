/*
 * Fills a list item from a HelpYouURL: its image URL goes to the ImageView through a project load
 * adapter, and its name goes to the TextView. setUrl stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads and clears the bits under the lock and updates both
 * views together when 0x1 or the full-invalidation bit 0x2 is set. The constructor's invalidateAll
 * starts the first pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.data.model.HelpYouURL;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemHelpYouUrlBindingImpl extends ListItemHelpYouUrlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemHelpYouUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers indexes 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemHelpYouUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, as was done for the image and text views.
        this.mboundView0.setTag(null);
        this.phoneName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 in place of the all-ones start value; because 0x3 includes 0x2, the
                // next pass rewrites both views.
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
        // Accepts only id 70, which matches the notifyPropertyChanged call; any other id returns
        // false and changes nothing.
        if (70 == variableId) {
            setUrl((HelpYouURL) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable HelpYouURL Url) {
        this.mUrl = Url;
        synchronized(this) {
            // ORing keeps any pending 0x2 bit, so a queued full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs after it
            // sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // url
        HelpYouURL url = mUrl;
        // url.imageUrl
        String urlImageUrl = null;
        // url.name
        String urlName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null url, both the image URL and the name stay null and are passed on as
            // null.
            if (url != null) {
                // read url.imageUrl
                urlImageUrl = url.getImageUrl();
                // read url.name
                urlName = url.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are updated under the same condition, so the image and the name always
            // change together.
            BindingAdapterKt.load(this.image, urlImageUrl);
            TextViewBindingAdapter.setText(this.phoneName, urlName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    */
}
