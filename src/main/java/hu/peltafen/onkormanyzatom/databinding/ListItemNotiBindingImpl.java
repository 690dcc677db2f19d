/*
 * Implements the notification row binding. The constructor maps the layout's seven views into an
 * array, hands them to the base class and schedules a first full bind. setNotification stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * flags under the object lock and, when bit 0x1 or 0x2 is set, reads id, viewed, message and title
 * and pushes them to the views. An id of -1 dims the close icon and both texts, and a viewed
 * notification fades a frame to 0.6 alpha.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemNotiBindingImpl extends ListItemNotiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // notification_root is found by its id and lands in slot 6 of the bindings array; slots 0
        // to 5 are views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_root, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView5;

    public ListItemNotiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNotiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no observable objects, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.close.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.message.setTag(null);
        this.systemModifiesMyAlpha.setTag(null);
        this.title.setTag(null);
        this.viewHolderBindModifiesMyAlpha.setTag(null);
        // Tags the root with this binding, so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the row is bound once even before any notification is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; executeBindings treats it like a changed notification
            // because it tests the mask 0x3.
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
            // Any other id is ignored, and false tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable hu.peltafen.onkormanyzatom.data.model.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // The bit is ORed in so that a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the binding itself that property 39 changed; the views are updated
        // later in executeBindings, not here.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setNotification that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the notification is null: id 0, not viewed, no texts. The row
        // is then bound fully opaque with an empty title and message.
        java.lang.String notificationMessage = null;
        boolean notificationIdEqualsNeg1 = false;
        float mboundView2Float0 = 0f;
        java.lang.String notificationTitle = null;
        long notificationId = 0;
        boolean notificationViewed = false;
        hu.peltafen.onkormanyzatom.data.model.Notification notification = mNotification;
        float notificationIdEqualsNeg1FloatPointOneFloatOne = 0f;
        float notificationIdEqualsNeg1FloatPointEightFloatOne = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if (notification != null) {
                    // read notification.id
                    notificationId = notification.getId();
                    // read notification.viewed
                    notificationViewed = notification.getViewed();
                    // read notification.message
                    notificationMessage = notification.getMessage();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                }


                // read notification.id == -1
                notificationIdEqualsNeg1 = (notificationId) == (-1L);
        if((dirtyFlags & 0x3L) != 0) {
            if(notificationIdEqualsNeg1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(notificationViewed) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read notification.id == -1 ? 0.1f : 1.0f
        notificationIdEqualsNeg1FloatPointOneFloatOne = ((notificationIdEqualsNeg1) ? (0.1f) : (1.0f));
        // read notification.id == -1 ? 0.8f : 1.0f
        notificationIdEqualsNeg1FloatPointEightFloatOne = ((notificationIdEqualsNeg1) ? (0.8f) : (1.0f));
        // read notification.viewed ? 0.6f : 1.0f
        mboundView2Float0 = ((notificationViewed) ? (0.6f) : (1.0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists from API 11, so older builds skip the dimming but still get the
            // texts and the adapters below.
            if (getBuildSdkInt() >= 11) {

                this.close.setAlpha(notificationIdEqualsNeg1FloatPointOneFloatOne);
                this.message.setAlpha(notificationIdEqualsNeg1FloatPointEightFloatOne);
                this.title.setAlpha(notificationIdEqualsNeg1FloatPointEightFloatOne);
            }
            // The visibility of the text view without an id follows the id -1 test, through the
            // app's own adapter.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView5, notificationIdEqualsNeg1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, notificationMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationTitle);
            // The fade goes through an app adapter that takes the target alpha; its third argument
            // is passed as null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.viewHolderBindModifiesMyAlpha, mboundView2Float0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
