/*
 * Fills an article row with the title, the date from the creation time, the category label with
 * its colours and visibility, an unread indicator, and an image taken from the thumbnail or, when
 * that is null, from the headline image. setArticle stores the article, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, reads the article's
 * fields, derives values and writes them to the views. Bit 0x1 marks a new article and 0x2 a full
 * refresh. Bits 0x4 to 0x20 exist only inside one pass and record which branch of each null check
 * applies.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemArticleEvenBindingImpl extends ListItemArticleEvenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four views have no bound expressions and are located by id into slots 8 to 11; the
        // other views are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_shadow_guide, 8);
        sViewsWithIds.put(R.id.card_shadow_guide, 9);
        sViewsWithIds.put(R.id.headline_container, 10);
        sViewsWithIds.put(R.id.shadow, 11);
    }
    // views
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView6;

    public ListItemArticleEvenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are: 0 for the root container, 1 to 7 for the bound views, and 8 to 11 for
        // those in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemArticleEvenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.category.setTag(null);
        this.container.setTag(null);
        this.date.setTag(null);
        this.imageContainer.setTag(null);
        this.indicator.setTag(null);
        this.mboundView6 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes every 0x3 check as well as the 0x2 check, so the first pass
                // after construction writes all content and the elevations.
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
        // Only id 8 is accepted; any other id returns false and leaves the binding unchanged.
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
            // Example: with the flags at 0, setArticle sets 0x1. The next pass rewrites the
            // content (0x1 & 0x3 is nonzero) but not the elevations (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        java.lang.Boolean articleViewed = null;
        hu.peltafen.onkormanyzatom.data.model.Article.Category category = null;
        int backgroundColor = 0;
        long articleCreated = 0;
        java.lang.String thumbnail = null;
        int id = 0;
        // This is false only when the category id is exactly -2. It is passed as the category
        // label's visibility value.
        boolean categoryISid = false;
        java.lang.String categoryName = null;
        boolean articleViewedJavaLangObjectNull = false;
        boolean articleThumbnailJavaLangObjectNull = false;
        int textColor = 0;
        hu.peltafen.onkormanyzatom.data.model.Article article = mArticle;
        java.lang.String title = null;
        java.lang.String articleHeadlineImage = null;
        boolean articleViewedBooleanFalse = false;
        boolean articleViewedJavaLangObjectNullArticleViewedBooleanFalse = false;
        java.lang.String articleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null article leaves every field at its default: null strings, a creation time
                // of 0 and no category.
                if (article != null) {
                    // read article.category
                    category = article.getCategory();
                    // read article.thumbnail
                    thumbnail = article.getThumbnail();
                    // read article.created
                    articleCreated = article.getCreated();
                    // read article.viewed
                    articleViewed = article.getViewed();
                    // read article.title
                    title = article.getTitle();
                }
                // With no category, id stays 0 and the colours stay 0, so categoryISid comes out
                // true and the label text is null.
                if (category != null) {
                    // read article.category.backgroundColor
                    backgroundColor = category.parseBackgroundColor();
                    // read article.category.name
                    categoryName = category.getName();
                    // read article.category.id
                    id = category.getId();
                    // read article.category.textColor
                    textColor = category.parseTextColor();
                }


                // read article.thumbnail == null
                articleThumbnailJavaLangObjectNull = (thumbnail) == (null);
                // read article.viewed != null
                articleViewedJavaLangObjectNull = (articleViewed) != (null);
            // The branch bits go only into the local copy, so they last for this pass alone.
            // Example: a null thumbnail adds 0x20, which later fetches the headline image; a
            // non-null thumbnail adds 0x10, and the headline image is never read.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleThumbnailJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: viewed = false adds 0x8, so !viewed is computed as true and the indicator
            // receives true. viewed = null adds 0x4, which skips the unbox, and the indicator
            // receives false.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleViewedJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read article.category.id != -2
                categoryISid = id != -2;
        }
        // Reached only when viewed is non-null, so safeUnbox never sees null here.
        if ((dirtyFlags & 0x8L) != 0) {

                // read !article.viewed
                articleViewedBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(articleViewed);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // A null article also leaves the thumbnail null and sets 0x20, so the article must
                // be checked again before its headline image is read.
                if (article != null) {
                    // read article.headlineImage
                    articleHeadlineImage = article.getHeadlineImage();
                }
        }
        // If both the thumbnail and the headline image are null, the image loader receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read article.viewed != null ? !article.viewed : false
                articleViewedJavaLangObjectNullArticleViewedBooleanFalse = articleViewedJavaLangObjectNull ? articleViewedBooleanFalse : false;
                // read article.thumbnail == null ? article.headlineImage : article.thumbnail
                articleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail = articleThumbnailJavaLangObjectNull ? articleHeadlineImage : thumbnail;
        }
        // The elevations come from dimension resources and do not depend on the article, so they
        // are set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, this.card.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.category, this.category.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.dp_20));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.indicator, this.indicator.getResources().getDimension(R.dimen.dp_20));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // background tint needs API 21
            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList exists only from API 21; older builds skip the tint but
                // still get the label's text, colour and visibility.
                this.category.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundColor));
            }
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.category, categoryISid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, categoryName);
            this.category.setTextColor(textColor);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, articleCreated);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.indicator, articleViewedJavaLangObjectNullArticleViewedBooleanFalse);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView6, articleThumbnailJavaLangObjectNullArticleHeadlineImageArticleThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
