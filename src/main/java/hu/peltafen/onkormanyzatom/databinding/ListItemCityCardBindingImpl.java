/*
 * Implements the city card binding by turning setter calls into bits in mDirtyFlags and later
 * writing the changed values into the views. Bit 0x1 marks a new card, 0x2 a new category image
 * and 0x4 a full refresh from invalidateAll. Each setter sets its bit under the object lock and
 * requests a rebind. executeBindings snapshots and clears the bits, then updates only the views
 * those bits select. The constructor locates the five views, clears their tags, registers the
 * binding on the root and forces the first full pass.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

@SuppressWarnings("unchecked")
public class ListItemCityCardBindingImpl extends ListItemCityCardBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ListItemCityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the five located views in an array. The private constructor casts each
    // slot by fixed position: 0 card view, 1 image, 2 title, 3 distance, 4 category name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemCityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The tags were needed only to locate views, so they are cleared. setRootTag then stores this
    // binding on the root so a later bind call on that view can find it.
    this.cardView.setTag(null);
    this.categoryName.setTag(null);
    this.distance.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Starts with everything dirty so the first pass fills every view, including the elevation,
    // which is set only under bit 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 instead of OR-ing it drops any pending 0x1 or 0x2. That loses nothing,
        // because every mask tested in executeBindings (0x4, 0x5, 0x6) includes 0x4.
        mDirtyFlags = 0x4L;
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
      // Routes a variable id to its setter. Any other id returns false so the caller knows this
      // layout has no such variable, and a value of the wrong type fails the cast with
      // ClassCastException.
      if (10 == variableId) {
          setCard((hu.peltafen.onkormanyzatom.data.model.CityCard) variable);
      }
      else if (14 == variableId) {
          setCategoryImage((android.graphics.drawable.Drawable) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setCard(@Nullable hu.peltafen.onkormanyzatom.data.model.CityCard Card) {
    this.mCard = Card;
    synchronized(this) {
      // Bit 0x1 makes the next pass re-read every card field. The notify and rebind calls run
      // outside the lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setCategoryImage(@Nullable android.graphics.drawable.Drawable CategoryImage) {
    this.mCategoryImage = CategoryImage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * Returns false for every field id. Because no local fields are registered, nothing inside the
   * bound objects is observed, so views change only through the setters or invalidateAll.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter that runs during this pass
      // sets fresh bits and schedules another pass rather than having its change lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cardTitle = null;
    java.lang.String cardThumbnail = null;
    android.graphics.drawable.Drawable categoryImage = mCategoryImage;
    boolean cardThumbnailNull = false;
    java.lang.String cardCategoryName = null;
    hu.peltafen.onkormanyzatom.data.model.CityCard card = mCard;
    java.lang.String cardThumbnailCardImage = null;
    double cardDistance = 0;
    float distanceViewAlpha = 0f;
    java.lang.String distanceResourcesGetStringCardDistanceHuPeltafenOnkormanyzatomRDistanceCardDistance = null;

    // A null card leaves title, category name and thumbnail null and distance 0.0. The distance
    // text then turns fully transparent and the image load receives null.
    if ((dirtyFlags & 0x5L) != 0) {



                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.thumbnail
                    cardThumbnail = card.getThumbnail();
                    // read card.categoryName
                    cardCategoryName = card.getCategoryName();
                    // read card.distance
                    cardDistance = card.getDistance();
                }


                // read card.thumbnail == null
                cardThumbnailNull = (cardThumbnail) == (null);
                // read card.distance == 0.0
                boolean cardDistance0 = (cardDistance) == (0.0);
            // Bits 0x8 to 0x40 only record which branch was taken in this pass. Only 0x10
            // (thumbnail missing) is read again, to decide whether card.getImage() is fetched.
            if((dirtyFlags & 0x5L) != 0) {
                if(cardThumbnailNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cardDistance0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (card.distance == 0.0) ? 0f : 1f
                distanceViewAlpha = cardDistance0 ? 0f : 1f;

                // read distance.resources.getString(R.string.smart_map_distance, card.distance)
                distanceResourcesGetStringCardDistanceHuPeltafenOnkormanyzatomRDistanceCardDistance = distance.getResources().getString(R.string.smart_map_distance, cardDistance);
                // Example: a card with thumbnail null, image "a.png" and distance 2.5 sets 0x10
                // and 0x20 and reads the image. The distance shows at alpha 1f with
                // smart_map_distance formatted with 2.5, and "a.png" is loaded into the image
                // view.
                if ((dirtyFlags & 0x10L) != 0) {

                    if (card != null) {
                        // read card.image
                        cardThumbnailCardImage = card.getImage();
                    }
                }
    }
    // The thumbnail is used when present; otherwise the card's image is used, so the fallback is
    // loaded in the same pass.
    if ((dirtyFlags & 0x5L) != 0) {

                // read card.thumbnail ?: card.image
                cardThumbnail = cardThumbnailNull ? cardThumbnailCardImage : cardThumbnail;
    }
    // Elevation is applied only on a full refresh, never on a plain card or category image change.
    if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.cardView, this.cardView.getResources().getDimension(R.dimen.default_elevation));
    }
    if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, cardCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distanceResourcesGetStringCardDistanceHuPeltafenOnkormanyzatomRDistanceCardDistance);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.distance, distanceViewAlpha, null);
            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, cardThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
    }
    // The placeholder follows the category image on its own. Changing only the category image
    // leaves the texts and the loaded image untouched.
    if ((dirtyFlags & 0x6L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.setPlaceholderDrawable(this.image, categoryImage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
