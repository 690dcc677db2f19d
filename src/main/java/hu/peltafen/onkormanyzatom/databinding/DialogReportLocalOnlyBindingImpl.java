/*
 * Concrete binding for the local-only report dialog. Its constructor finds the views, clears their
 * tags and schedules a first pass. executeBindings then fills the title and detail texts from
 * string resources that embed the app name. The layout declares no variables, so the single dirty
 * bit 0x1 is set only by invalidateAll and cleared by executeBindings.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class DialogReportLocalOnlyBindingImpl extends DialogReportLocalOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 0 to 2 (the root, the title and the
        // detail text) are not listed here; those are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_gps, 3);
        sViewsWithIds.put(R.id.lat_lon_container, 4);
        sViewsWithIds.put(R.id.lat, 5);
        sViewsWithIds.put(R.id.lon, 6);
        sViewsWithIds.put(R.id.positive, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogReportLocalOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array to cover slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogReportLocalOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: lat comes from slot 5
        // while latLonContainer comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.dialogTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDialogDetail.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, since 0x1 is the only flag.
                mDirtyFlags = 0x1L;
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
        // Accepts every id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so an invalidation arriving during the
            // pass sets the field again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The app name is formatted into the placeholder of each resource string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, dialogTitle.getResources().getString(R.string.problems_report_local_only_title, dialogTitle.getResources().getString(R.string.app_name)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogDetail, tvDialogDetail.getResources().getString(R.string.problems_report_local_only_description, tvDialogDetail.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
