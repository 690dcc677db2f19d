/*
 * Implements the richer notification row binding. The constructor maps ten views, three of them
 * only by id, clears the binding tags and requests a first full bind. setNotification stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags, and
 * on bit 0x1 or 0x2 it pushes message, image, title and sent text to the views, fading the root to
 * 0.6 alpha for viewed notifications. The image container's elevation is applied only on a full
 * invalidation (bit 0x2).
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 7 to 9, after the bound
        // slots 0 to 6.
        sViewsWithIds.put(R.id.view_holder_bind_modifies_my_alpha, 7);
        sViewsWithIds.put(R.id.notification_indicator, 8);
        sViewsWithIds.put(R.id.half_guide, 9);
    }

    public ListItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clearing the tags removes the binding markers that were used to find these views.
        this.date.setTag(null);
        this.image.setTag(null);
        this.imageContainer.setTag(null);
        this.message.setTag(null);
        this.notificationRoot.setTag(null);
        this.systemModifiesMyAlpha.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // A full bind on creation ensures the elevation branch runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit; it drives both the 0x3 block and the elevation block
            // in executeBindings.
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
        // 39: binding id of the "notification" variable
        if (39 == variableId) {
            setNotification((hu.peltafen.onkormanyzatom.data.model.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable hu.peltafen.onkormanyzatom.data.model.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a notification set right after construction still
            // gets the elevation pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            // Taking and zeroing the flags under the lock lets a setNotification made during
            // binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationMessage = null;
        boolean notificationViewed = false;
        java.lang.String notificationImage = null;
        java.lang.String notificationTitle = null;
        float mboundView2Float0 = 0f;
        java.lang.String notificationGetSent = null;
        hu.peltafen.onkormanyzatom.data.model.Notification notification = mNotification;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification every string stays null and viewed stays false, so the
                // root is bound at alpha 1.0 with empty texts, and the image adapter receives
                // null.
                if (notification != null) {
                    // read notification.message
                    notificationMessage = notification.getMessage();
                    // read notification.viewed
                    notificationViewed = notification.getViewed();
                    // read notification.image
                    notificationImage = notification.getImage();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.getSent
                    notificationGetSent = notification.getGetSent();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(notificationViewed) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read notification.viewed ? 0.6f : 1.0f
                mboundView2Float0 = ((notificationViewed) ? (0.6f) : (1.0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, notificationGetSent);
            // Image loading is handed to the app's load adapter along with the image string.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.image, notificationImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, notificationMessage);
            // Unlike the simpler notification row, the fade targets notificationRoot rather than a
            // frame.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.notificationRoot, mboundView2Float0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationTitle);
        }
        // This runs only on a full invalidation; setNotification sets only 0x1, so changing the
        // notification never reapplies the elevation.
        if ((dirtyFlags & 0x2L) != 0) {

            // The elevation comes from R.dimen.default_elevation through getDimension, which
            // returns pixels for the current display.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.imageContainer, this.imageContainer.getResources().getDimension(R.dimen.default_elevation));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
