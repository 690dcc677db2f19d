/*
 * Concrete binding for activity_article_detail that turns an Article, an images adapter and a
 * title flag into view state. Setters store a variable, OR its bit into mDirtyFlags under the
 * object's lock, and request a rebind. executeBindings later snapshots and clears the flags, reads
 * the current variables, and updates only the views whose masks intersect the snapshot. The bits
 * are 0x2 for the adapter, 0x4 for the article, 0x8 for the title flag and 0x10 for invalidateAll.
 * The constructor calls invalidateAll, so the first pass applies everything, including the
 * one-time styling.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 29 hold views found by id. Slots 0 to 12 are the views whose tags the
        // constructor clears, so all 30 array entries are used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.scroll, 16);
        sViewsWithIds.put(R.id.scroll_content, 17);
        sViewsWithIds.put(R.id.date, 18);
        sViewsWithIds.put(R.id.images_container, 19);
        sViewsWithIds.put(R.id.youtube_container, 20);
        sViewsWithIds.put(R.id.youtube_warning_text, 21);
        sViewsWithIds.put(R.id.youtube_player, 22);
        sViewsWithIds.put(R.id.stream_container, 23);
        sViewsWithIds.put(R.id.stream_warning_text, 24);
        sViewsWithIds.put(R.id.stream_player, 25);
        sViewsWithIds.put(R.id.fake_stream_view, 26);
        sViewsWithIds.put(R.id.links_container, 27);
        sViewsWithIds.put(R.id.links_label, 28);
        sViewsWithIds.put(R.id.links_item_container, 29);
    }
    /**
     * The views at slots 0, 4, 5, 10, 11 and 12 have no public field but receive bound values, so
     * they are kept here privately.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView10;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView11;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the array mapBindings fills, one more than the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[26]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tag of each view in slots 0 to 12 after mapping. setRootTag then records this
        // binding on the root.
        this.article.setTag(null);
        this.back.setTag(null);
        this.image.setTag(null);
        this.images.setTag(null);
        this.lead.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.cardview.widget.CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sponsorCard.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 still triggers every block, because each mask in
                // executeBindings includes 0x10. For example, 0x14 & 0x10 is nonzero, so the
                // article views are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit counts as pending, including one set by a setter after the last
        // executeBindings.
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
        // Ids 26, 8 and 66 equal the ids the matching setters pass to notifyPropertyChanged. An id
        // outside the four listed makes this return false.
        if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else if (26 == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        }
        else if (8 == variableId) {
            setArticle((hu.peltafen.onkormanyzatom.data.model.Article) variable);
        }
        else if (66 == variableId) {
            setTitleShown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
    }
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        // The field is written before the lock is taken, and only the flag update is synchronized.
        // notifyPropertyChanged then reports id 26 to property listeners before the rebind is
        // requested.
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setArticle(@Nullable hu.peltafen.onkormanyzatom.data.model.Article Article) {
        // Null is accepted. On the next rebind every article-derived string becomes null and each
        // colour becomes 0.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleShown(@Nullable Boolean TitleShown) {
        // Bit 0x8 reaches only the title-alpha work, through mask 0x18.
        this.mTitleShown = TitleShown;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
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
            // Snapshots and clears under the lock. A setter that runs during this pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleSponsorImageUrl = null;
        java.lang.String articleArticle = null;
        java.lang.String articleHeadlineImage = null;
        int articleCategoryBackgroundColorParseBackgroundColor = 0;
        int articleCategoryTextColorParseTextColor = 0;
        float titleShownBooleanTrue1TitleShownBooleanFalse0 = 0.0f;
        // Each variable is copied to a local once, so assignments made while the pass runs do not
        // change the values it applies.
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        boolean articleCategoryIdBooleanTrue1ArticleCategoryIdBooleanFalse0 = false;
        int articleCategoryId = 0;
        java.lang.String articleTitle = null;
        java.lang.String articleLead = null;
        hu.peltafen.onkormanyzatom.data.model.Article.SponsorImage articleSponsorImage = null;
        hu.peltafen.onkormanyzatom.data.model.Article article = mArticle;
        java.lang.String articleCategoryName = null;
        java.lang.Boolean titleShown = mTitleShown;
        hu.peltafen.onkormanyzatom.data.model.Article.Category articleCategory = null;

        // Mask 0x14 means the article changed or everything was invalidated. If the article, its
        // sponsor image or its category is null, the related locals keep their defaults of null or
        // 0.
        if ((dirtyFlags & 0x14L) != 0) {
            if (article != null) {
                // read article.article
                articleArticle = article.getArticle();
                // read article.headlineImage
                articleHeadlineImage = article.getHeadlineImage();
                // read article.lead
                articleLead = article.getLead();
                // read article.sponsorImage
                articleSponsorImage = article.getSponsorImage();
                // read article.category
                articleCategory = article.getCategory();
                // read article.title
                articleTitle = article.getTitle();
            }
            if (articleSponsorImage != null) {
                // read article.sponsorImage.url
                articleSponsorImageUrl = articleSponsorImage.getUrl();
            }
            // Without a category the id stays 0, and 0 != -2 is true, so the category label is
            // still passed true for visibility. Only a category whose id is -2 gives false,
            // through the check that follows this block.
            if (articleCategory != null) {
                // read article.category.parseBackgroundColor()
                articleCategoryBackgroundColorParseBackgroundColor = articleCategory.parseBackgroundColor();
                // read article.category.id
                articleCategoryId = articleCategory.getId();
                // read article.category.name
                articleCategoryName = articleCategory.getName();
                // read article.category.parseTextColor()
                articleCategoryTextColorParseTextColor = articleCategory.parseTextColor();
            }


            // read articleCategoryId != -2
            articleCategoryIdBooleanTrue1ArticleCategoryIdBooleanFalse0 = (articleCategoryId) != (-2);
        }
        if ((dirtyFlags & 0x18L) != 0) {


            // read safeUnbox(titleShown)
            boolean titleShownBoolean = androidx.databinding.ViewDataBinding.safeUnbox(titleShown);
            // Sets 0x40 or 0x20 in the local copy to record which branch of the title flag was
            // taken. The alpha below comes from the same flag: null or false gives 0.0f, and true
            // gives 1.0f.
            if((dirtyFlags & 0x18L) != 0) {
                if(titleShownBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(titleShown) ? 1.0f : 0.0f
                titleShownBooleanTrue1TitleShownBooleanFalse0 = titleShownBoolean ? 1.0f : 0.0f;
        }
        // Only invalidateAll sets 0x10. The transparent WebView background and the default
        // elevation on the back button, the cards, the category label and the sponsor card are
        // therefore applied on full invalidation, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.article.setBackgroundColor(getColorFromResource(this.article, R.color.transparent));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView11, this.mboundView11.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView12, this.mboundView12.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView4, this.mboundView4.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.sponsorCard, this.sponsorCard.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Applies the snapshot of article values. The title goes to both mboundView5 and the
            // toolbar title.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.article, articleArticle
            );
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, articleHeadlineImage
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, articleLead);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView10, articleSponsorImageUrl
            );
            // The category label's visibility, text and text colour all come from the category
            // read above.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView4, articleCategoryIdBooleanTrue1ArticleCategoryIdBooleanFalse0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, articleCategoryName);
            this.mboundView4.setTextColor(articleCategoryTextColorParseTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, articleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, articleTitle);
            // setBackgroundTintList exists from API 21, so on older platforms the category
            // background colour is not applied.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(articleCategoryBackgroundColorParseBackgroundColor));
            }
        }
        // Mask 0x12 rebinds the adapter when the adapter changes or on full invalidation,
        // independent of article changes.
        if ((dirtyFlags & 0x12L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the alpha computed from the title flag, 0.0f or 1.0f, to animateAlphaTo
            // whenever the flag is set or everything is invalidated.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.toolbarTitle, titleShownBooleanTrue1TitleShownBooleanFalse0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
