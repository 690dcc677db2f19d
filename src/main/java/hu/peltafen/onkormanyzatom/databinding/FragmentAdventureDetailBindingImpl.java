/*
 * Fills the adventure detail screen from an Adventure and an images adapter. Each setter stores
 * its value, sets its own dirty bit (0x1 adapter, 0x2 adventure) and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings reads and clears the flags under the lock, then updates
 * only the groups whose bits apply. The three adventure texts follow 0x2 or 0x4, the list adapter
 * follows 0x1 or 0x4, and the explore-points elevation follows 0x4 alone.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;

public class FragmentAdventureDetailBindingImpl extends FragmentAdventureDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 are views located by id only and never written; slots 0 to 5 are found by
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.scroll_content, 7);
        sViewsWithIds.put(R.id.images_container, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAdventureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 name text, 2 lead, 3 description, 4 image list, 5 explore points,
        // 6 scroll view, 7 scroll content, 8 images container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAdventureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            );
        this.description.setTag(null);
        this.explorePoints.setTag(null);
        this.images.setTag(null);
        this.lead.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone reaches every update block, because each mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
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
        // Id 26 selects the images adapter and id 6 the adventure; any other id returns false and
        // changes nothing.
        if (26 == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        }
        else if (6 == variableId) {
            setAdventure((hu.peltafen.onkormanyzatom.data.model.adventure.Adventure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            // Only bit 0x1 is set, so a new adapter re-runs just the adapter block (mask 0x5) and
            // leaves the texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAdventure(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Adventure Adventure) {
        this.mAdventure = Adventure;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6; for example, a setAdventure call leaves flags 0x2,
            // which updates the three texts but neither the adapter nor the elevation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Taking and zeroing the flags in one locked step keeps setter calls made during
            // binding from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        java.lang.String adventureName = null;
        hu.peltafen.onkormanyzatom.data.model.adventure.Adventure adventure = mAdventure;
        java.lang.String adventureLead = null;
        java.lang.String adventureDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null adventure leaves all three strings null, and those nulls are still
                // written to the views below.
                if (adventure != null) {
                    // read adventure.name
                    adventureName = adventure.getName();
                    // read adventure.lead
                    adventureLead = adventure.getLead();
                    // read adventure.description
                    adventureDescription = adventure.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.description, adventureDescription);
            TextViewBindingAdapter.setText(this.lead, adventureLead);
            TextViewBindingAdapter.setText(this.mboundView1, adventureName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind (bit 0x4), since the dimension resource is fixed and no
            // variable affects it.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.explorePoints, this.explorePoints.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the adapter even when it is null; what happens to the list then depends on
            // setAdapterBinding.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
