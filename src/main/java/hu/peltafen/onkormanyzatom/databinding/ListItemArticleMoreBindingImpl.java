/*
 * Binds the "more" list row. The container and more views are found by id under a FrameLayout
 * root, and an Article can be set as the row's variable. setArticle stores the article without
 * raising a flag or asking for a rebind, and executeBindings writes no view. invalidateAll uses
 * flag 0x2 because 0x1 belongs to the article in the flag table.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * The "more" row binds nothing from the article; container and more are matched by id.
 */
public class ListItemArticleMoreBindingImpl extends ListItemArticleMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // container goes to slot 1 and more to slot 2; with the FrameLayout root in slot 0, three
        // slots are asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.more, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    public ListItemArticleMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemArticleMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: the ConstraintLayout from slot 1, then
        // the text view from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 rather than 0x1 because flag 0 is reserved for the article.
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
        // Variable id 8 goes to setArticle; any other id returns false, and a non-Article value
        // fails the cast.
        if (8 == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable hu.peltafen.onkormanyzatom.data.model.Article Article) {
        // Only the field changes, so hasPendingBindings is not affected by this call.
        this.mArticle = Article;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
