/*
 * Binds an Imprint article, an images adapter and a title-visibility flag to the imprint detail
 * layout, keeping a bit mask of which inputs changed since the last pass. Each of those setters
 * stores its value, sets that input's dirty bit and requests a rebind. executeBindings later takes
 * a snapshot of the mask, clears it and updates only the views whose inputs are dirty. Bit 0x10,
 * set by invalidateAll, stands for a full refresh and is part of every update mask, so the first
 * pass after construction writes every view.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityImprintDetailBindingImpl extends ActivityImprintDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.scroll_content, 11);
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.images_container, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.TextView titleText;

    public ActivityImprintDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-slot array, one slot per index used
        // below, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityImprintDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.webkit.WebView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that were used to locate the bound views during mapping.
        this.article.setTag(null);
        this.back.setTag(null);
        this.image.setTag(null);
        this.images.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.toolbarTitle.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later;
        // invalidateAll then replaces the all-ones start mask with 0x10 and schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every update block
                // in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Dispatches by variable id; an unknown id returns false and leaves all state unchanged.
        boolean variableSet = true;
        if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (26 == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        }
        else if (8 == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Imprint) variable);
        }
        else if (66 == variableId) {
            setTitleShown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mItemDecoration = ItemDecoration;
    }
    @Override
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            // Bit 0x2 selects the adapter block, whose mask is 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setArticle(@Nullable hu.peltafen.onkormanyzatom.data.model.Imprint Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x4 selects the article block, whose mask is 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitleShown(@Nullable java.lang.Boolean TitleShown) {
        this.mTitleShown = TitleShown;
        synchronized(this) {
            // Bit 0x8 selects the title-alpha block, whose mask is 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ArticleTitle = null;
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter = mImagesAdapter;
        java.lang.String ArticleBody = null;
        java.lang.String articleImage = null;
        hu.peltafen.onkormanyzatom.data.model.Imprint article = mArticle;
        java.lang.Boolean titleShown = mTitleShown;
        boolean titleShownAsBoolean = false;
        float titleShownAlpha = 0;

        if ((dirtyFlags & 0x14L) != 0) {
            // A null article leaves title, body and image null, and those nulls are still passed
            // to the views below.
            if (article != null) {
                // read article
                ArticleTitle = article.getTitle();
                ArticleBody = article.getArticle();
                articleImage = article.getImage();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read titleShown.asBoolean
            titleShownAsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(titleShown);

            if ((dirtyFlags & 0x18L) != 0) {
                if(titleShownAsBoolean) {
                        // These bits change only the local copy and record which side of the
                        // condition was taken.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read titleShown ? 1.0f : 0.0f
            titleShownAlpha = titleShownAsBoolean ? 1.0f : 0.0f;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Static setup that runs only on a full refresh: a transparent WebView background and
            // the back button's elevation.
            this.article.setBackgroundColor(getColorFromResource(this.article, R.color.transparent));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: after setArticle alone the snapshot is 0x4. 0x4 & 0x14 is nonzero, so this
            // block runs, while 0x4 & 0x12 and 0x4 & 0x18 are zero, so the adapter and alpha
            // blocks are skipped.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.article, ArticleBody);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, articleImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ArticleTitle);
            // The same title goes to both the large title text and the toolbar title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, ArticleTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, ImagesAdapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Fades the toolbar title to 1.0 or 0.0 depending on the flag; the last argument is
            // passed as null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.toolbarTitle, titleShownAlpha, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
