/*
 * Displays one Representative in the detail layout and fades the toolbar title according to a
 * Boolean. setRepresentative and setTitleShown each store their value, OR a bit (0x1 or 0x2) into
 * mDirtyFlags under the object's lock, notify listeners and request a rebind; invalidateAll sets
 * 0x4 instead. executeBindings reads and clears the bits. It refreshes the texts and image only
 * when 0x1 or 0x4 is set, and runs the title fade only when 0x2 or 0x4 is set, so changing one
 * variable leaves the other's views alone. The name is written to both a body TextView and the
 * toolbar title.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Fills the representative detail from the representative. titleShown fades the toolbar title in
 * and out.
 */
public class ActivityRepresentativeDetailBindingImpl extends ActivityRepresentativeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.scroll_content, 10);
        sViewsWithIds.put(R.id.image_container, 11);
        sViewsWithIds.put(R.id.district_label, 12);
        sViewsWithIds.put(R.id.part_label, 13);
        sViewsWithIds.put(R.id.phone_label, 14);
        sViewsWithIds.put(R.id.email_label, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        // These ids fill indices 9 to 17; indices 1 to 8 hold the views that receive values, and
        // 18 is the count given to mapBindings.
        sViewsWithIds.put(R.id.back, 17);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The text views at indices 2, 3 and 7 receive values but have no public field, so they are
     * kept here for executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;


    public ActivityRepresentativeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityRepresentativeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than index order; each must match the
        // view type at its index, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views at indices 0 to 8 have their tags cleared; those matched only by id keep
        // theirs.
        this.image.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.partText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment to 0x4: it passes both the 0x5 and 0x6 tests in executeBindings, so
            // every bound view is refreshed on the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 57 matches the id setRepresentative notifies, and 66 the one setTitleShown notifies;
        // an object of the wrong type throws ClassCastException at the cast, and any other id
        // returns false.
        if (57 == variableId) {
            setRepresentative((hu.peltafen.onkormanyzatom.data.model.Representative) variable);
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
    public void setRepresentative(@Nullable hu.peltafen.onkormanyzatom.data.model.Representative Representative) {
        this.mRepresentative = Representative;
        synchronized(this) {
            // OR keeps bits from earlier setters until executeBindings clears them:
            // setRepresentative followed by setTitleShown leaves 0x3, and a single pass updates
            // both groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setTitleShown(@Nullable java.lang.Boolean TitleShown) {
        this.mTitleShown = TitleShown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs after the clear
        // sets new bits and triggers another pass.
        hu.peltafen.onkormanyzatom.data.model.Representative representative = mRepresentative;
        java.lang.Boolean titleShown = mTitleShown;
        // 0x5 is representative (0x1) plus full invalidation (0x4); for example, after only
        // setTitleShown the flags are 0x2, 0x2 & 0x5 = 0, and the texts and image are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String representativeImageUrl = null;
            java.lang.String representativeName = null;
            java.lang.String representativeDistrictName = null;
            java.lang.String representativeMembership = null;
            java.lang.String representativePhone = null;
            java.lang.String representativeEmail = null;
            java.lang.String representativeDescription = null;
            // With a null representative every value stays null, so each text is set to null and
            // load receives a null URL.
            if (representative != null) {
                representativeImageUrl = representative.getImageUrl();
                representativeName = representative.getName();
                // getDistrict() is checked before getName(), so a representative without a
                // district leaves the district text null instead of throwing.
                if (representative.getDistrict() != null) {
                    representativeDistrictName = representative.getDistrict().getName();
                }
                representativeMembership = representative.getMembership();
                representativePhone = representative.getPhone();
                representativeEmail = representative.getEmail();
                representativeDescription = representative.getDescription();
            }
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, representativeImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, representativeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, representativeDistrictName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partText, representativeMembership);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, representativePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, representativeEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, representativeDescription);
            // The toolbar title repeats the name shown in the view at index 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, representativeName);
        }
        // 0x6 is titleShown (0x2) plus full invalidation (0x4), so the first pass also sets the
        // title's alpha.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so null or false targets alpha 0 and true
            // targets 1; the third argument is passed as null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.toolbarTitle, androidx.databinding.ViewDataBinding.safeUnbox(titleShown) ? 1.0f : 0.0f, null);
        }
    }

    /**
     * All ones at first; the constructor's invalidateAll overwrites this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): representative
        flag 1 (0x2L): titleShown
        flag 2 (0x4L): null
    flag mapping end*/
}
