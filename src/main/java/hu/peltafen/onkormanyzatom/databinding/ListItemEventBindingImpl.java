/*
 * Pushes an Event's title, address and image into the list_item_event views, and gives the card
 * its default elevation on full rebinds. setEvent stores the value, raises dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later copies and clears the
 * bits under the object lock and applies only the work those bits select. The date and start_time
 * views are located by id and exposed through their fields, but this class never writes to them.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.Event;

public class ListItemEventBindingImpl extends ListItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, placing date at index 4 and start_time at
        // index 5; slots 0 to 3 hold the card, image, title and place.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.start_time, 5);
    }

    public ListItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the hierarchy, and the private constructor then
        // casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views once they have been mapped into the array.
        this.card.setTag(null);
        this.image.setTag(null);
        this.place.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first binding so that the elevation is applied, along with any Event, even if
        // setEvent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2. The event block still runs on
                // this path because its mask 0x3 includes that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id this binding uses for the event variable, the same id announced in
        // setEvent. Any other id returns false, so the caller knows the value was not taken.
        if (21 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable Event Event) {
        // The field is written before the flag is raised, so a rebind that sees bit 0x1 reads the
        // new Event.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock, so a setEvent arriving mid-binding
        // raises a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventTitle = null;
        java.lang.String eventAddress = null;
        java.lang.String eventImage = null;
        hu.peltafen.onkormanyzatom.data.model.Event event = mEvent;

        // Mask 0x3 covers both setEvent (0x1) and a full invalidation (0x2). A null Event leaves
        // all three strings null, and those nulls are passed on to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (event != null) {
                    // read event.title
                    eventTitle = event.getTitle();
                    // read event.address
                    eventAddress = event.getAddress();
                    // read event.image
                    eventImage = event.getImage();
                }
        }
        // Only invalidateAll sets 0x2, so the elevation is read from default_elevation on the
        // first binding and after each full invalidation, never on an Event change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, this.card.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setEvent alone the flags are 0x1; 0x1 & 0x3 is nonzero, so image,
            // place and title update while the elevation step is skipped.
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, eventImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.place, eventAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
