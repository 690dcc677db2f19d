/*
 * Renders an Article into the odd-row item. setArticle stores it, marks dirty bit 0x1 and requests
 * a rebind. executeBindings then takes and clears the accumulated bits under the lock, reads the
 * article's fields, and pushes text, date, colours, visibility and an image url into the views.
 * Bit 0x2, set by invalidateAll, also applies fixed elevations to the card, category, image
 * container and indicator. Two conditional expressions get extra per-pass bits, 0x4/0x8 for the
 * viewed state and 0x10/0x20 for the image choice, so a branch's inputs are read only when that
 * branch is taken.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemArticleOddBindingImpl extends ListItemArticleOddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are located by their resource id. Their values are slots in the 12-entry
        // bindings array, placed after the eight views at slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_shadow_guide, 8);
        sViewsWithIds.put(R.id.card_shadow_guide, 9);
        sViewsWithIds.put(R.id.headline_container, 10);
        sViewsWithIds.put(R.id.shadow, 11);
    }

    public ListItemArticleOddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 7 come from the layout's tagged views and 8 to 11 from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemArticleOddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order; for example, slot 9 becomes
        // cardShadowGuide and slot 8 becomes imageShadowGuide.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the eight views that were located by tag; the four id-located views
        // are not touched.
        this.card.setTag(null);
        this.category.setTag(null);
        this.container.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.indicator.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Must run after the views are assigned, because it schedules the first pass that touches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1, which is harmless because
                // every article-dependent block tests 0x2 as well through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including right after invalidateAll, until executeBindings
        // clears the bits.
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
        // Only variable id 8 is accepted; any other id returns false.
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
        this.mArticle = Article;
        synchronized(this) {
            // Sets only the article bit, so elevations are not reapplied on a plain article
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field can request a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a concurrent setArticle set fresh
        // bits and schedule another pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the article or its category is null: zero id, colours and timestamp,
        // null strings, and a false indicator.
        int articleCategoryIdInt0 = 0;
        java.lang.String articleCategoryName = null;
        java.lang.String articleThumbnail = null;
        java.lang.String articleHeadlineImage = null;
        long articleCreated = 0;
        int articleCategoryBackgroundColor = 0;
        java.lang.Boolean articleViewed = null;
        hu.peltafen.onkormanyzatom.data.model.Article article = mArticle;
        java.lang.String articleTitle = null;
        hu.peltafen.onkormanyzatom.data.model.Article.Category articleCategory = null;
        boolean articleViewedBoolean0 = false;
        boolean articleThumbnailNull = false;
        boolean articleViewedNotNull = false;
        boolean articleCategoryIdInt0Int0 = false;
        int articleCategoryTextColor = 0;
        boolean articleViewedArticleViewedBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves category null too, so the category block below is skipped
                // and its values keep their defaults.
                if (article != null) {
                    // read article.category
                    articleCategory = article.getCategory();
                    // read article.thumbnail
                    articleThumbnail = article.getThumbnail();
                    // read article.created
                    articleCreated = article.getCreated();
                    // read article.viewed
                    articleViewed = article.getViewed();
                    // read article.title
                    articleTitle = article.getTitle();
                }


                // With no category the id stays 0, which differs from -2, so the category view is
                // still made visible, with null text and zero colours.
                if (articleCategory != null) {
                    // read article.category.parseBackgroundColor()
                    articleCategoryBackgroundColor = articleCategory.parseBackgroundColor();
                    // read article.category.name
                    articleCategoryName = articleCategory.getName();
                    // read article.category.id
                    articleCategoryIdInt0 = articleCategory.getId();
                    // read article.category.parseTextColor()
                    articleCategoryTextColor = articleCategory.parseTextColor();
                }


                // read article.thumbnail == null
                articleThumbnailNull = (articleThumbnail) == (null);
                // read article.viewed != null
                articleViewedNotNull = (articleViewed) != (null);
            // Records which way the image choice goes: 0x20 when the thumbnail is null, 0x10
            // otherwise. These bits live only in the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleThumbnailNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Likewise sets 0x8 when viewed is non-null and 0x4 when it is null, so the negation
            // below is computed only when it is used.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleViewedNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read article.category.id != -2
                articleCategoryIdInt0Int0 = (articleCategoryIdInt0) != (-2);
        }
        // The 0x8 guard ensures viewed is non-null here, and safeUnbox would turn a null into
        // false anyway. Example: viewed false gives true, so the indicator shows.
        if ((dirtyFlags & 0x8L) != 0) {

                // read !article.viewed
                articleViewedBoolean0 = !ViewDataBinding.safeUnbox(articleViewed);
        }
        // The headline image is read only when the thumbnail is missing; otherwise
        // articleHeadlineImage stays null and is never used.
        if ((dirtyFlags & 0x20L) != 0) {



                if (article != null) {
                    // read article.headlineImage
                    articleHeadlineImage = article.getHeadlineImage();
                }
        }
        // Example: a null thumbnail with headlineImage "h" yields "h", while thumbnail "t" yields
        // "t" whatever headlineImage is. A null viewed yields false, which hides the indicator.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (article.viewed != null) ? (!article.viewed) : false
                articleViewedArticleViewedBooleanFalse = articleViewedNotNull ? articleViewedBoolean0 : false;
                // read (article.thumbnail == null) ? (article.headlineImage) : (article.thumbnail)
                articleThumbnail = articleThumbnailNull ? articleHeadlineImage : articleThumbnail;
        }
        // These elevations come from fixed dimension resources and do not depend on the article,
        // so they are set only on a full invalidation, not on each setArticle.
        if ((dirtyFlags & 0x2L) != 0) {

                // read BindingAdapterKt.setElevationDependingBinding(card, card.getResources().getDimension(R.dimen.default_elevation))
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, card.getResources().getDimension(R.dimen.default_elevation));
                // read BindingAdapterKt.setElevationDependingBinding(category, category.getResources().getDimension(R.dimen.default_elevation))
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.category, category.getResources().getDimension(R.dimen.default_elevation));
                // read BindingAdapterKt.setElevationDependingBinding(imageContainer, imageContainer.getResources().getDimension(R.dimen.dp_20))
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, imageContainer.getResources().getDimension(R.dimen.dp_20));
                // read BindingAdapterKt.setElevationDependingBinding(indicator, indicator.getResources().getDimension(R.dimen.dp_20))
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.indicator, indicator.getResources().getDimension(R.dimen.dp_20));
        }
        // Every article-derived view is rewritten together on any article or full change, so a
        // change to one field still redoes all of these updates.
        if ((dirtyFlags & 0x3L) != 0) {
            // Background tint lists need API 21; on older devices the category's background tint
            // is left untouched and only its text, colour and visibility are set.
            if (getBuildSdkInt() >= 21) {

                    // api target 21

                    this.category.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(articleCategoryBackgroundColor));
                }
                // read BindingAdapterKt.setVisibleBinding(category, (articleCategoryId != -2))
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.category, articleCategoryIdInt0Int0);
                // read TextViewBindingAdapter.setText(category, articleCategoryName)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, articleCategoryName);
                // read article.category.parseTextColor()
                this.category.setTextColor(articleCategoryTextColor);
                // read BindingAdapterKt.setDateText(date, article.created)
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, articleCreated);
                // read PlaceholderImageViewKt.load(image, (article.thumbnail == null) ? (article.headlineImage) : (article.thumbnail))
                hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, articleThumbnail);
                // read BindingAdapterKt.setVisibleBinding(indicator, (article.viewed != null) ? (!article.viewed) : false)
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.indicator, articleViewedArticleViewedBooleanFalse);
                // read TextViewBindingAdapter.setText(title, article.title)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): (article.viewed != null) ? (!article.viewed) : false
        flag 3 (0x8L): (article.viewed != null) ? (!article.viewed) : false
        flag 4 (0x10L): (article.thumbnail == null) ? (article.headlineImage) : (article.thumbnail)
        flag 5 (0x20L): (article.thumbnail == null) ? (article.headlineImage) : (article.thumbnail)
    flag mapping end*/
}
