/*
 * Binds an EducationTrail to the explorer detail views. The constructor fills nine view slots and
 * calls invalidateAll to schedule a first pass. setTrail or setVariable stores the trail, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the object
 * lock, then pushes the trail's image, number, name, description and place into the views. Bit 0x2
 * marks a full invalidation and also applies the resource-based elevation and WebView background.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ActivityExplorerDetailBindingImpl extends ActivityExplorerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; scroll_content takes slot 8, the last of
     * the nine slots mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_content, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.webkit.WebView mboundView6;

    public ActivityExplorerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExplorerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are fixed indexes into the array from mapBindings: slot 0 is the root
        // CoordinatorLayout, and slots 3, 4 and 6 are kept as private fields below because only
        // this class writes to them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.back.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.webkit.WebView) bindings[6];
        this.mboundView6.setTag(null);
        this.number.setTag(null);
        this.place.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, and 0x2 & 0x3 is non-zero, so the first pass runs both blocks of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
                // 0x2 also passes the 0x3 test that rebinds the trail values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id leaves state untouched and returns false, so the
        // caller knows the variable was not set here.
        if (69 == variableId) {
            setTrail((hu.peltafen.onkormanyzatom.data.model.EducationTrail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrail(@Nullable hu.peltafen.onkormanyzatom.data.model.EducationTrail Trail) {
        // The field is written before the flag so that the pass requested below reads the new
        // trail; null is allowed, and the views then get null strings while the number view shows
        // "0".
        this.mTrail = Trail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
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
            // Copying and zeroing under the lock means a setTrail arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String trailDescription = null;
        java.lang.String trailName = null;
        int trailNumber = 0;
        hu.peltafen.onkormanyzatom.data.model.EducationTrail trail = mTrail;
        java.lang.String trailNumberJavaLangString = null;
        java.lang.String trailImage = null;
        java.lang.String trailPlace = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null trail every string stays null and trailNumber stays 0, so
                // String.valueOf below yields "0".
                if (trail != null) {
                    // read trail.description
                    trailDescription = trail.getDescription();
                    // read trail.name
                    trailName = trail.getName();
                    // read trail.number
                    trailNumber = trail.getNumber();
                    // read trail.image
                    trailImage = trail.getImage();
                    // read trail.place
                    trailPlace = trail.getPlace();
                }


                // read String.valueOf(trail.number)
                trailNumberJavaLangString = java.lang.String.valueOf(trailNumber);
        }
        // Only a full invalidation reaches this block: after setTrail alone the flags are 0x1, and
        // 0x1 & 0x2 is 0, so the resource values are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            this.mboundView6.setBackgroundColor(getColorFromResource(this.mboundView6, R.color.transparent));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.number, this.number.getResources().getDimension(R.dimen.default_elevation));
        }
        // Runs for either bit, e.g. 0x1 after setTrail or 0x2 after invalidateAll, so every pass
        // writes the current trail into the views.
        if ((dirtyFlags & 0x3L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, trailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, trailNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, trailName);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadHtmlBinding(this.mboundView6, trailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, trailPlace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trail
        flag 1 (0x2L): null
    flag mapping end*/
}
