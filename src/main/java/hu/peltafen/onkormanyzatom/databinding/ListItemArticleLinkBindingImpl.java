/*
 * Fills the link item from an Article.Link. setArticleLink stores the object, sets dirty bit 0x1
 * and requests a rebind. executeBindings then reads the link's image url and title and hands them
 * to the image loader and the text adapter. invalidateAll sets bit 0x2 instead, and because each
 * update here is guarded by the combined 0x3 mask, both kinds of change redo the same work. The
 * root RelativeLayout is kept only as a private field, since it takes no value of its own.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemArticleLinkBindingImpl extends ListItemArticleLinkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemArticleLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 the image and 2 the title, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemArticleLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.linkImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last, so both views are assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 9 is the only variable this layout accepts; any other id is reported as not set.
        if (9 == variableId) {
            setArticleLink((hu.peltafen.onkormanyzatom.data.model.Article.Link) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleLink(@Nullable hu.peltafen.onkormanyzatom.data.model.Article.Link ArticleLink) {
        this.mArticleLink = ArticleLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding see that the link changed; the views
        // themselves update only when the scheduled pass runs.
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        java.lang.String articleLinkImageUrl = null;
        hu.peltafen.onkormanyzatom.data.model.Article.Link articleLink = mArticleLink;
        java.lang.String articleLinkTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null link leaves both strings null, so the image loader receives null and the
                // title gets null text.
                if (articleLink != null) {
                    // read articleLink.imageUrl
                    articleLinkImageUrl = articleLink.getImageUrl();
                    // read articleLink.title
                    articleLinkTitle = articleLink.getTitle();
                }
        }
        // Both views are set together on every dirty pass, even when only one of the two fields
        // differs.
        if ((dirtyFlags & 0x3L) != 0) {

                // read BindingAdapterKt.load(linkImage, articleLink.imageUrl)
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.linkImage, articleLinkImageUrl);
                // read TextViewBindingAdapter.setText(title, articleLink.title)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleLinkTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): articleLink
        flag 1 (0x2L): null
    flag mapping end*/
}
