/*
 * Binds the activity_adventure_detail layout: it fills the view fields and keeps the headline
 * image view in step with the current Adventure. mapBindings collects 19 slots. The private
 * constructor casts them into fields, clears the tags on the root and the image view, and marks
 * everything dirty. setAdventure and invalidateAll set different dirty bits under this object's
 * monitor and request a rebind. executeBindings then takes the bits, reads the adventure's
 * headline image string and passes it to PlaceholderImageViewKt.load for the view in slot 1. No
 * other binding expression exists, so that image view is the only view this class updates.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ActivityAdventureDetailBindingImpl extends ActivityAdventureDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 18 come from these ids. Slot 0 (the root) and slot 1 (the image view) have no
        // id here and are set up in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.inset_view, 5);
        sViewsWithIds.put(R.id.fragment_container_shadow, 6);
        sViewsWithIds.put(R.id.task_container, 7);
        sViewsWithIds.put(R.id.task_fragments_container, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.navigation_button_container, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.btn1, 12);
        sViewsWithIds.put(R.id.btn2, 13);
        sViewsWithIds.put(R.id.btn3, 14);
        sViewsWithIds.put(R.id.btn4, 15);
        sViewsWithIds.put(R.id.btn5, 16);
        // btn7 is listed before btn6, so btn7 takes slot 17 and btn6 takes slot 18. The
        // constructor reads them the same way.
        sViewsWithIds.put(R.id.btn7, 17);
        sViewsWithIds.put(R.id.btn6, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final PlaceholderImageView mboundView1;

    public ActivityAdventureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the image view and the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAdventureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no fields are observed. Each slot is cast to the
        // type the matching superclass parameter expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no public field, and executeBindings is the only code that uses it.
        this.mboundView1 = (PlaceholderImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full refresh and replaces any pending bits.
                // executeBindings still reloads the image because its mask 0x3 includes bit 1.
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
        // 6 is the same id that setAdventure reports through notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setAdventure((hu.peltafen.onkormanyzatom.data.model.adventure.Adventure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdventure(@Nullable hu.peltafen.onkormanyzatom.data.model.adventure.Adventure Adventure) {
        // The field is written before the dirty bit is set, so the next executeBindings sees the
        // new value.
        this.mAdventure = Adventure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding before the rebind request.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mAdventure is read once into a local, so one pass works with a single value even if
        // setAdventure runs meanwhile.
        hu.peltafen.onkormanyzatom.data.model.adventure.Adventure adventure = mAdventure;
        java.lang.String adventureHeadlineImage = null;

        // Mask 0x3 is bit 0 (adventure set) or bit 1 (invalidateAll). For example, after
        // setAdventure the flags are 0x1, and 0x1 & 0x3 = 1, so the image is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null adventure leaves the string null, and load still receives it, so clearing
                // the adventure passes null to the image view.
                if (adventure != null) {
                    // read adventure.headlineImage
                    adventureHeadlineImage = adventure.getHeadlineImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // load runs under the same mask as the read above, so it always gets the value read in
            // this pass.
            PlaceholderImageViewKt.load(this.mboundView1, adventureHeadlineImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adventure
        flag 1 (0x2L): null
    flag mapping end*/
}
