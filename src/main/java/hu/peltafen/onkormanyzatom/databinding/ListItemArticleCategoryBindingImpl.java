/*
 * Fills a category chip from an Article.Category. The single TextView, which is also the root,
 * gets the category's name as its text and its parsed background and text colours as its tint and
 * text colour. setCategory records the change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the parts they
 * select. Bit 0x1 marks a new category, and bit 0x2 marks a full refresh that also applies the
 * elevation.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;

public class ListItemArticleCategoryBindingImpl extends ListItemArticleCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemArticleCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the root TextView is the only view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemArticleCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.category.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both the 0x3 check and the 0x2 check, so a full refresh
                // rewrites the colours, the text and the elevation.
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
        // Only id 12 is accepted; any other id returns false without touching the binding.
        if (12 == variableId) {
            setCategory((hu.peltafen.onkormanyzatom.data.model.Article.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable hu.peltafen.onkormanyzatom.data.model.Article.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Example: with the flags at 0, setCategory sets 0x1. The next pass updates colours
            // and text (0x1 & 0x3 is nonzero) but leaves the elevation alone (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up to the superclass is 0, so no observed fields are registered and
        // there is no field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        java.lang.String name = null;
        hu.peltafen.onkormanyzatom.data.model.Article.Category category = mCategory;
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null category the colours stay 0 and the name stays null, so the text is
                // cleared and the text colour is set to 0.
                if (category != null) {
                    // read category.backgroundColor
                    backgroundColor = category.parseBackgroundColor();
                    // read category.name
                    name = category.getName();
                    // read category.textColor
                    textColor = category.parseTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // background tint needs API 21
            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList exists only from API 21, so older builds skip the tint but
                // still get the text and its colour.
                this.category.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, name);
            this.category.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapterKt.setElevationDependingBinding(this.category, this.category.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
