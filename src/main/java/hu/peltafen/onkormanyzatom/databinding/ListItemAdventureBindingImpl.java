/*
 * Concrete binding for list_item_adventure that maps one Adventure onto the card: the name and
 * lead texts, the headline image, and three icons driven by the completed and downloaded flags.
 * setAdventure and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, reads the adventure once, and writes views according
 * to which bits were set. The card elevation depends only on the invalidate-all bit, so it is
 * applied on the first pass and after invalidateAll, not on each new adventure.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure;

public class ListItemAdventureBindingImpl extends ListItemAdventureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // refresh has an id but no binding expression, so it is mapped by id into the last slot, 7.
    sViewsWithIds.put(R.id.refresh, 7);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ListItemAdventureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the card root at 0, then image, title, lead, cup, download, delete and refresh at 1
    // to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListItemAdventureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.cup.setTag(null);
    this.delete.setTag(null);
    this.download.setTag(null);
    this.image.setTag(null);
    this.lead.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // refresh is left out here because it was found by its id, not by a marker tag.
    this.title.setTag(null);
    setRootTag(root);
    // The invalidate-all bit set here makes the first pass apply the elevation and write every
    // view.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // id of the adventure variable
    if (6 == variableId) {
      setAdventure((Adventure) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdventure(@Nullable Adventure Adventure) {
    this.mAdventure = Adventure;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    // Each call sets flag 0x1 and requests a rebind, whether or not the adventure changed.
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
      // Copying and clearing under the lock means a setAdventure that arrives during this pass
      // schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String adventureName = null;
    boolean adventureDownloadedInverse = false;
    java.lang.String adventureHeadlineImage = null;
    java.lang.String adventureLead = null;
    boolean adventureCompleted = false;
    boolean adventureDownloaded = false;
    hu.peltafen.onkormanyzatom.data.model.adventure.Adventure adventure = mAdventure;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null adventure, the texts and the image get null, while completed and downloaded
        // stay false.
        if (adventure != null) {
          // read adventure.name
          adventureName = adventure.getName();
          // read adventure.headlineImage
          adventureHeadlineImage = adventure.getHeadlineImage();
          // read adventure.lead
          adventureLead = adventure.getLead();
          // read adventure.completed
          adventureCompleted = adventure.getCompleted();
          // read adventure.downloaded
          adventureDownloaded = adventure.getDownloaded();
        }


        // read !adventure.downloaded
        adventureDownloadedInverse = !adventureDownloaded;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.cup, adventureCompleted);
      hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.delete, adventureDownloaded);
      // download always gets the opposite of delete: a downloaded adventure passes true to delete
      // and false to download, and a null adventure passes true to download.
      hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.download, adventureDownloadedInverse);
      hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, adventureHeadlineImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lead, adventureLead);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, adventureName);
    }
    // Only the invalidate-all bit triggers this, so the elevation is read from default_elevation
    // once per full invalidation rather than once per adventure.
    if ((dirtyFlags & 0x2L) != 0) {

      hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.default_elevation));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adventure
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
