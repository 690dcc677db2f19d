/*
 * Implements the problem detail binding. It locates the layout's views once, records in a bitmask
 * which bound variables changed, and copies values into the views in executeBindings. Each setter
 * stores its value, sets its bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings then snapshots and clears the mask and updates only the views whose inputs
 * changed. Bit 0x8 stands for a full refresh, set by invalidateAll, and it is the only case in
 * which the elevations of back and mboundView1 are applied.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are mapped to array slots 11 to 19, so
        // mapBindings can place them where the private constructor reads them back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.scroll_content, 12);
        sViewsWithIds.put(R.id.images_container, 13);
        sViewsWithIds.put(R.id.connect_count_container, 14);
        sViewsWithIds.put(R.id.connected_count, 15);
        sViewsWithIds.put(R.id.connect_container, 16);
        sViewsWithIds.put(R.id.connect, 17);
        sViewsWithIds.put(R.id.map_container, 18);
        sViewsWithIds.put(R.id.map, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.MaskableLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 20 slots, one per view index, and the private constructor
        // casts those slots into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable object is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.gms.maps.MapView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Each view that has binding expressions has its tag cleared once it has been captured, so
        // the tags used to locate it during mapBindings do not remain.
        this.address.setTag(null);
        this.back.setTag(null);
        this.imageView.setTag(null);
        this.images.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.MaskableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.statusLog.setTag(null);
        this.title.setTag(null);
        // Records this binding on root. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed. 0x8 alone is enough because every branch in
                // executeBindings also tests that bit. This also overwrites the all-ones starting
                // value of the field.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged: 48 for problem, 26 for
        // the images adapter and 3 for the status log adapter. An unknown id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (48 == variableId) {
            setProblem((hu.peltafen.onkormanyzatom.data.model.Problem) variable);
        }
        else if (26 == variableId) {
            setImagesAdapter((hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter) variable);
        }
        else if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblem(@Nullable hu.peltafen.onkormanyzatom.data.model.Problem Problem) {
        // There is no equality check. Passing the same Problem again still sets 0x1 and refreshes
        // every view that depends on the problem.
        this.mProblem = Problem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setImagesAdapter(@Nullable hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter ImagesAdapter) {
        this.mImagesAdapter = ImagesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the binding never rebinds on its own. A changed value inside
        // a Problem only appears after setProblem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under one lock. A setter that runs during binding therefore
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every view in this pass uses the same values.
        hu.peltafen.onkormanyzatom.data.model.Problem problem = mProblem;
        hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter imagesAdapter = mImagesAdapter;
        java.lang.String problemAddress = null;
        java.lang.String problemImage = null;
        java.lang.String problemDescription = null;
        long problemDateSent = 0;
        hu.peltafen.onkormanyzatom.view.problem_detail.StatusLogAdapter adapter = mAdapter;
        java.lang.String problemTitle = null;
        java.lang.String problemTitleToString = null;

        // 0x9 is the problem bit or a full refresh. With a null problem, the strings stay null and
        // the date stays 0, and those defaults are still pushed to the views below.
        if ((dirtyFlags & 0x9L) != 0) {
        if (problem != null) {
            // read problem.address
            problemAddress = problem.getAddress();
            // read problem.dateSent
            problemDateSent = problem.getDateSent();
            // read problem.image
            problemImage = problem.getImage();
            // read problem.description
            problemDescription = problem.getDescription();
            // read problem.title
            problemTitle = problem.getTitle();
        }


                // The title is converted only when it is non-null. A null title leaves
                // problemTitleToString null.
                if (problemTitle != null) {
                    // read problem.title.toString()
                    problemTitleToString = problemTitle.toString();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The address feeds two views, this.address and mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, problemAddress);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.imageView, problemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, problemDescription);
            // Receives 0 when problem is null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.mboundView6, problemDateSent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, problemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, problemTitleToString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The elevation comes only from a dimension resource. It is therefore applied on a
            // full refresh (0x8) and skipped when just one variable changes.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0xa is the images adapter bit or a full refresh. Example: after setImagesAdapter alone
        // the mask is 0x2. 0x2 & 0x9 and 0x2 & 0x8 are both 0, while 0x2 & 0xa is 0x2, so only the
        // images list is rebound.
        if ((dirtyFlags & 0xaL) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.images, imagesAdapter);
        }
        // 0xc is the status log adapter bit or a full refresh. A null adapter is passed on
        // unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.statusLog, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): problem
        flag 1 (0x2L): imagesAdapter
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
