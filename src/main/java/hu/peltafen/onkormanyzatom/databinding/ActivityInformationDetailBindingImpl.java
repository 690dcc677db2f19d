/*
 * Fills the information detail layout from one InformationDetail: its title goes into a text view,
 * its headline image URL into the placeholder image view and its article HTML into the WebView.
 * setDetail sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which also makes
 * the WebView background transparent. executeBindings takes a snapshot of the mask, clears it and
 * runs the detail block whenever either bit is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityInformationDetailBindingImpl extends ActivityInformationDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_content, 4);
        sViewsWithIds.put(R.id.links_container, 5);
        sViewsWithIds.put(R.id.links_label, 6);
        sViewsWithIds.put(R.id.links_item_container, 7);
        sViewsWithIds.put(R.id.back, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.TextView titleText;

    public ActivityInformationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, are mapped from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInformationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that were used to locate the bound views while mapping.
        this.article.setTag(null);
        this.image.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // The base class does not expose the title view, so this binding keeps its own reference
        // to it.
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass applies both the static setup and the detail
        // block even before any detail is set.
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
        // Only one variable id is accepted; any other id returns false.
        if (18 == variableId) {
            setDetail((hu.peltafen.onkormanyzatom.data.model.InformationDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable hu.peltafen.onkormanyzatom.data.model.InformationDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 combines with 0x2 into the 0x3 mask that gates the detail block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes made during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailTitle = null;
        java.lang.String detailHeadlineImageUrl = null;
        hu.peltafen.onkormanyzatom.data.model.InformationDetail detail = mDetail;
        boolean detailArticleIsNull = false;
        java.lang.String detailArticle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When detail is null, all three strings stay null and are still passed to the
            // adapters below.
            if (detail != null) {
                // read detail.title
                detailTitle = detail.getTitle();
                // read detail.headlineImageUrl
                detailHeadlineImageUrl = detail.getHeadlineImageUrl();
                // read detail.article
                detailArticle = detail.getArticle();
            }


            // read detail.article == null
            detailArticleIsNull = (detailArticle) == (null);
            // The two bits only mark, in the local copy, whether the article was null; for
            // example, a null detail gives a null detailArticle, so 0x8 is added.
            if ((dirtyFlags & 0x3L) != 0) {
                if(detailArticleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh.
            this.article.setBackgroundColor(getColorFromResource(this.article, R.color.transparent));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setDetail alone the snapshot is 0x1. 0x1 & 0x3 is nonzero, so this
            // block runs, while 0x1 & 0x2 is zero, so the background is not reapplied.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlWithBinding(this.article, detailArticle);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, detailHeadlineImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
