package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.UtilityMain;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView;
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt;

/**
 * Concrete binding for the main utility row: it maps the row's views, tracks changes in a bit
 * mask, and in executeBindings copies the icon URL and title of the bound UtilityMain into the
 * image and text views. setUtilityMain stores the item, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. The binding pass swaps the mask for zero under a lock and writes
 * both views whenever either bit was set. The icon is loaded through PlaceholderImageViewKt.load,
 * and the title goes through TextViewBindingAdapter.
 */
public class ListItemUtilityMainBindingImpl extends ListItemUtilityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the bottom line is found by its id, and it goes into slot 3. The other three views are
    // found by their binding tags.
    sViewsWithIds.put(R.id.bottom_line, 3);
  }

  /**
   * Pending-change bits: 0x1 means a new item and 0x2 means a full refresh. Once the constructor
   * calls invalidateAll, this starts as 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemUtilityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the bottom
    // line.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemUtilityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (PlaceholderImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );

    // Removes the lookup tags from the bound views now that they have been mapped.
    this.publicationsItemMain.setTag(null);
    this.utilityImage.setTag(null);
    this.utilityTitle.setTag(null);

    // Associates this binding with the root view so it can be retrieved from that view later.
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
      // Accepts only id 76, which is also the id that setUtilityMain reports. For any other id it
      // returns false and leaves state unchanged.
      if (76 == variableId) {
        setUtilityMain((UtilityMain) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUtilityMain(@Nullable UtilityMain UtilityMain) {
    // The item is stored first, so a rebind triggered by the calls below always reads the new
    // value.
    this.mUtilityMain = UtilityMain;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so this always reports that nothing needs rebinding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String utilityMainIconURL = null;
    UtilityMain utilityMain = mUtilityMain;
    java.lang.String utilityMainTitle = null;

    // Example: the constructor leaves 0x2 and setUtilityMain raises it to 0x3. Either value ANDed
    // with 0x3 is non-zero, so both views are written. A later pass with 0 does nothing.
    if ((dirtyFlags & 0x3L) != 0) {



        // For a null item both strings stay null, so the image loader receives a null URL and the
        // title is cleared.
        if (utilityMain != null) {
          // read utilityMain.iconURL
          utilityMainIconURL = utilityMain.getIconURL();
          // read utilityMain.title
          utilityMainTitle = utilityMain.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      PlaceholderImageViewKt.load(this.utilityImage, utilityMainIconURL);
      TextViewBindingAdapter.setText(this.utilityTitle, utilityMainTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): utilityMain
      flag 1 (0x2L): null
    flag mapping end*/
}
