/*
 * Concrete binding for list_item_publication_even: it fills the date, the trimmed title and the
 * image from a Publication, and sets the elevation of two cards. setPublication marks bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the object's lock,
 * then refreshes the views whose inputs are dirty. The views derived from the publication update
 * on either bit, while the elevations are applied only when 0x2 is set. Views reach their fields
 * through mapBindings, which fills a ten-slot array.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemPublicationEvenBindingImpl extends ListItemPublicationEvenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the two guidelines, the headline container and the shadow, found by id, into
        // slots 6 to 9 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_shadow_guide, 6);
        sViewsWithIds.put(R.id.card_shadow_guide, 7);
        sViewsWithIds.put(R.id.headline_container, 8);
        sViewsWithIds.put(R.id.shadow, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView5;

    public ListItemPublicationEvenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one more than the highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemPublicationEvenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 6 are the guidelines, 3 is the date, 8 the headline container, 4 the image
        // card, 9 the shadow and 2 the title. Passing 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset only for the views in slots 0 to 5; the id-mapped views in slots 6 to 9
        // are left untouched.
        this.date.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the pass after invalidateAll refreshes the
                // date, title and image as well as both elevations.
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
        // Returns false for any id other than the publication's, telling the caller that this
        // layout does not hold that variable.
        boolean variableSet = true;
        // 52: binding id of the publication variable
        if (52 == variableId) {
            setPublication((hu.peltafen.onkormanyzatom.data.model.Publication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPublication(@Nullable hu.peltafen.onkormanyzatom.data.model.Publication Publication) {
        this.mPublication = Publication;
        synchronized(this) {
            // Only bit 0x1 is set, so the date, title and image refresh while both elevations are
            // skipped, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a set arriving during
        // the pass keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply to a null publication: created 0 goes to setDateText, and null
        // strings go to the image loader and the title.
        long publicationCreated = 0;
        java.lang.String publicationTitle = null;
        hu.peltafen.onkormanyzatom.data.model.Publication publication = mPublication;
        java.lang.String publicationTitleTrim = null;
        java.lang.String publicationImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (publication != null) {
                    // read publication.created
                    publicationCreated = publication.getCreated();
                    // read publication.title
                    publicationTitle = publication.getTitle();
                    // read publication.image
                    publicationImage = publication.getImage();
                }


                // Trims only after the null check. For example, a title of "  Notice " is shown as
                // "Notice", while a null title leaves the text null.
                if (publicationTitle != null) {
                    // read publication.title.trim()
                    publicationTitleTrim = publicationTitle.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, publicationCreated);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView5, publicationImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, publicationTitleTrim);
        }
        // Applies only on bit 0x2: imageContainer takes R.dimen.dp_20 and the outer card takes
        // R.dimen.default_elevation, both converted to pixels by getDimension.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.dp_20));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publication
        flag 1 (0x2L): null
    flag mapping end*/
}
