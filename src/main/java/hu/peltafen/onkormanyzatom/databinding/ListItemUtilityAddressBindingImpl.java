/*
 * Concrete binding for the address row: it finds the row's views, keeps a bit mask of pending
 * changes, and copies the street name of the bound NotificationAddress into the label. setPlace
 * records the value, sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings, which the library runs later, takes and clears the mask under a lock and
 * rewrites the label when either bit was set. Because the mask is the state shared between callers
 * and the binding pass, every read or write of it is synchronized.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress;

public class ListItemUtilityAddressBindingImpl extends ListItemUtilityAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the delete image is found by its id, and it goes into slot 2 of the bindings array. The
    // root and the label are located through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.delete, 2);
  }

  /**
   * Bit mask of pending work: 0x1 means the place changed and 0x2 means a full refresh. The
   * constructor's call to invalidateAll replaces the all-ones start value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemUtilityAddressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has three slots: 0 is the root layout, 1 the label and 2 the delete image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemUtilityAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );

    // Clears the binding tags that were used to locate these views, since they are no longer
    // needed.
    this.addressLayout.setTag(null);
    this.label.setTag(null);

    // Stores this binding on the root, so a later bind call on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Only id 45 is accepted, the same id that setPlace reports to notifyPropertyChanged. Any
      // other id returns false, telling the caller the variable was not handled here.
      if (45 == variableId) {
        setPlace((NotificationAddress) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPlace(@Nullable NotificationAddress Place) {
    this.mPlace = Place;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field change callbacks never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NotificationAddress place = mPlace;
    java.lang.String placeStreetName = null;

    // For example, the mask is 0x2 after construction and setPlace raises it to 0x3. Since 0x3 &
    // 0x3 is non-zero, the label is written. A second pass starts with a mask of 0 and skips all
    // work.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null place, placeStreetName stays null and the label ends up empty instead of
        // keeping old text.
        if (place != null) {
          // read place.streetName
          placeStreetName = place.getStreetName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.label, placeStreetName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): Place
      flag 1 (0x2L): null
    flag mapping end*/
}
