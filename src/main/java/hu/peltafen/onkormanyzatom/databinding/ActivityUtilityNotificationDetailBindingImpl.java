/*
 * Fills the utility notification detail layout from one UtilityNotification held in mDetail. Seven
 * views carry expressions and sit in slots 1 to 7 found by their binding tags, while scroll
 * content and back are matched by id into slots 8 and 9. setDetail, or setVariable with id 18,
 * stores the notification and sets flag 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears both flags under the lock; if either was set, it reads the notification once and pushes
 * its icon URL, organization name, title, date, category, description and addresses into the
 * views.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

/**
 * Fills the detail from the utility notification; scrollContent and back are matched by id.
 */
public class ActivityUtilityNotificationDetailBindingImpl extends ActivityUtilityNotificationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 8);
        sViewsWithIds.put(R.id.back, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;


    public ActivityUtilityNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root at 0, the seven expression views at 1 to 7, and the two id-matched views
        // at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUtilityNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Each view that carries an expression has its binding tag reset once mapped, the same as
        // the root.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate-all bit and drops any pending 0x1; this has no effect on
            // the result because 0x2 alone also passes executeBindings' 0x3 test.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 18 is accepted, and the argument is cast to UtilityNotification, so an object of
        // another type throws ClassCastException; any other id returns false and leaves the
        // binding untouched.
        if (18 == variableId) {
            setDetail((hu.peltafen.onkormanyzatom.data.model.UtilityNotification) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable hu.peltafen.onkormanyzatom.data.model.UtilityNotification Detail) {
        this.mDetail = Detail;
        // OR keeps a pending invalidate-all bit, so flags of 0x2 become 0x3; the lock orders this
        // write against executeBindings taking the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 18 hear of the change before the rebind is requested.
        notifyPropertyChanged(18);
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
        // Read after the flags are cleared, so a setDetail that lands in between still leaves 0x1
        // set and causes another pass.
        hu.peltafen.onkormanyzatom.data.model.UtilityNotification detail = mDetail;
        // 0x3 covers both the detail bit and the invalidate-all bit. After setDetail alone the
        // flags are 0x1, and 0x1 & 0x3 is 1, so all seven views are rewritten; with flags of 0
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String detailOrganizationIconURL = null;
            java.lang.String detailOrganizationName = null;
            java.lang.String detailTitle = null;
            java.lang.String detailGetDate = null;
            java.lang.String detailCategoryName = null;
            java.lang.String detailDescription = null;
            java.lang.String detailGetAddresses = null;
            // A null notification leaves all seven values null, and those nulls are still passed
            // to the views.
            if (detail != null) {
                detailOrganizationIconURL = detail.getOrganizationIconURL();
                detailOrganizationName = detail.getOrganizationName();
                detailTitle = detail.getTitle();
                detailGetDate = detail.getDate();
                detailCategoryName = detail.getCategoryName();
                detailDescription = detail.getDescription();
                detailGetAddresses = detail.getAddresses();
            }
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView1, detailOrganizationIconURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailOrganizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailGetAddresses);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
