/*
 * Concrete binding for the site row: it maps the row's views, records pending work in a bit mask,
 * and copies the icon URL and title of the bound UtilitySites item into the views. setUtilitySite
 * stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under a lock and writes both views whenever either bit
 * was set. The icon goes through the util package's BindingAdapterKt.load for a plain ImageView,
 * not the placeholder loader the other rows use.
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
import hu.peltafen.onkormanyzatom.data.model.UtilitySites;

public class ListItemUtilitySiteBindingImpl extends ListItemUtilitySiteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the bottom line is found by its id, and it goes into slot 3. The other views come from
    // their binding tags.
    sViewsWithIds.put(R.id.bottom_line, 3);
  }

  /**
   * Pending-change bits: 0x1 means a new item and 0x2 means a full refresh. The constructor resets
   * this to 0x2 through invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemUtilitySiteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has four slots: 0 is the root, 1 the icon, 2 the title and 3 the bottom line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemUtilitySiteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );

    // Clears the lookup tags on the mapped views.
    this.publicationsItemMain.setTag(null);
    this.utilityImage.setTag(null);
    this.utilityTitle.setTag(null);

    // Records this binding on the root so it can be found from that view later.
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
      // Handles only id 77, the id that setUtilitySite reports. Any other id returns false.
      if (77 == variableId) {
        setUtilitySite((UtilitySites) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUtilitySite(@Nullable UtilitySites UtilitySite) {
    // The field is assigned before the flag and rebind request, so the next pass reads this value.
    this.mUtilitySite = UtilitySite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String utilitySiteIconURL = null;
    java.lang.String utilitySiteTitle = null;
    UtilitySites utilitySite = mUtilitySite;

    // Example: 0x2 after construction, 0x3 after setUtilitySite. Both give a non-zero result with
    // mask 0x3, so the icon and title are written. A later pass with 0 skips them.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null site leaves both strings null, so the title is cleared and the loader receives a
        // null URL.
        if (utilitySite != null) {
          // read utilitySite.iconURL
          utilitySiteIconURL = utilitySite.getIconURL();
          // read utilitySite.title
          utilitySiteTitle = utilitySite.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      hu.peltafen.onkormanyzatom.util.BindingAdapterKt.load(this.utilityImage, utilitySiteIconURL);
      TextViewBindingAdapter.setText(this.utilityTitle, utilitySiteTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): utilitySite
      flag 1 (0x2L): null
    flag mapping end*/
}
