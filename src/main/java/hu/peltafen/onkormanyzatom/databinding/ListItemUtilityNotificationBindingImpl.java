/*
 * Concrete binding for the notification row: it maps four bound views plus a separator, tracks
 * pending work in a bit mask, and writes the bound UtilityNotification into the row. setUtility
 * stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings atomically takes and zeroes the mask, then reads the description, the
 * organization icon URL and the result of getDate. When either bit was set, it writes the date
 * text, loads the icon through PlaceholderImageViewKt.load, and puts the description into the
 * title view.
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
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

public class ListItemUtilityNotificationBindingImpl extends ListItemUtilityNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the separator is found by its id, and it goes into slot 4. The other views are located
    // by their binding tags.
    sViewsWithIds.put(R.id.separator, 4);
  }

  /**
   * Pending-change bits: 0x1 means a new item and 0x2 means a full refresh. After the constructor
   * calls invalidateAll, the value is 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemUtilityNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots: 0 is the root, 1 the icon, 2 the date, 3 the title and 4 the
    // separator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemUtilityNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (PlaceholderImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );

    // Drops the tags that were used to find these views during mapping.
    this.publicationsItemMain.setTag(null);
    this.utilityDate.setTag(null);
    this.utilityImage.setTag(null);
    this.utilityTitle.setTag(null);

    // Lets the root view lead back to this binding instance.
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
      // Only id 75 is handled, which matches the id that setUtility reports. Other ids return
      // false and change nothing.
      if (75 == variableId) {
        setUtility((UtilityNotification) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUtility(@Nullable UtilityNotification Utility) {
    // Stored before the flag is raised, so any rebind that follows sees the new item.
    this.mUtility = Utility;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(75);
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
    java.lang.String utilityDescription = null;
    UtilityNotification utility = mUtility;
    java.lang.String utilityOrganizationIconURL = null;
    java.lang.String utilityGetDate = null;

    // Example: the mask is 0x2 after construction and becomes 0x3 after setUtility. ANDed with 0x3
    // that is non-zero, so all three views are refreshed. A following pass starting at 0 leaves
    // them alone.
    if ((dirtyFlags & 0x3L) != 0) {



        // When utility is null, all three strings stay null, so the date and title are cleared and
        // the icon loader gets a null URL.
        if (utility != null) {
          // read utility.description
          utilityDescription = utility.getDescription();
          // read utility.organizationIconURL
          utilityOrganizationIconURL = utility.getOrganizationIconURL();
          // read utility.getDate()
          utilityGetDate = utility.getDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.utilityDate, utilityGetDate);
      PlaceholderImageViewKt.load(this.utilityImage, utilityOrganizationIconURL);
      // The title view shows the description, not a title field.
      TextViewBindingAdapter.setText(this.utilityTitle, utilityDescription);
    }
  }
  /* flag mapping
      flag 0 (0x1L): utility
      flag 1 (0x2L): null
    flag mapping end*/
}
