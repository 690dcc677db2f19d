/*
 * Implements the category item binding. setCategory and setSelected store their values, set bits
 * 0x1 and 0x2 in mDirtyFlags under the object lock and request a rebind, while invalidateAll sets
 * 0x4 for a full refresh. executeBindings snapshots and clears the bits, loads the category image
 * from the category id, and restyles the inner container background and the name color from the
 * selection flag. The constructor locates the views, clears their tags and triggers the first full
 * pass.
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
public class ListItemCityCardCategoryBindingImpl extends ListItemCityCardCategoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // content_container has no bound expression, so it is found by its id and placed in slot 4 of
    // the bindings array rather than located by a tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_container, 4);
  }
  /**
   * Inner container in slot 1 whose background follows the selection. It is not exposed to
   * callers.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ListItemCityCardCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 card, 1 inner container, 2 image, 3 name, 4 content container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListItemCityCardCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.card.setTag(null);
    this.image.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    // Forces the first pass so the elevation, category image and selection styling are all applied
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Routes id 12 to setCategory and id 58 to setSelected. Any other id returns false, and a
      // value of the wrong type fails the cast.
      if (12 == variableId) {
          setCategory((hu.peltafen.onkormanyzatom.data.model.CityCardCategory) variable);
      }
      else if (58 == variableId) {
          setSelected((java.lang.Boolean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setCategory(@Nullable hu.peltafen.onkormanyzatom.data.model.CityCardCategory Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  public void setSelected(@Nullable java.lang.Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock lets a setter that runs mid-pass schedule a further pass
      // instead of losing its change.
      mDirtyFlags = 0;
    }
    hu.peltafen.onkormanyzatom.data.model.CityCardCategory category = mCategory;
    long categoryId = 0L;
    int nameColorPrimaryDarkNameColorWhite = 0;
    android.graphics.drawable.Drawable mboundView1Android1AppCompatResourcesGetDrawableMboundView1ContextRDrawableGradientMainBg = null;
    java.lang.Boolean selected = mSelected;
    boolean selectedSafeUnbox = false;

    if ((dirtyFlags & 0x5L) != 0) {



                // With a null category the id stays 0L, and that 0 is still passed to
                // loadCityCardTypeImage.
                if (category != null) {
                    // read category.id
                    categoryId = category.getId();
                }
    }
    // safeUnbox turns a null selected into false. So null and false both give white name text and
    // the gradient_main_bg background, while true gives colorPrimaryDark text and a null
    // background.
    if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(selected)
                selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // Bits 0x8 to 0x40 only note the branch taken and are not read later in this pass.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedSafeUnbox) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read if (safeUnbox(selected)) color(name, R.color.colorPrimaryDark) else color(name, R.color.white)
                nameColorPrimaryDarkNameColorWhite = selectedSafeUnbox ? getColorFromResource(name, R.color.colorPrimaryDark) : getColorFromResource(name, R.color.white);

                // read safeUnbox(selected) ? null : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.gradient_main_bg)
                mboundView1Android1AppCompatResourcesGetDrawableMboundView1ContextRDrawableGradientMainBg = selectedSafeUnbox ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.gradient_main_bg);
    }
    // Elevation is set only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, this.card.getResources().getDimension(R.dimen.default_elevation));
    }
    if ((dirtyFlags & 0x5L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.loadCityCardTypeImage(this.image, categoryId);
    }
    // Background and text color change only when the selection changes or a full refresh is
    // pending, so a new category alone leaves them as they were.
    if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Android1AppCompatResourcesGetDrawableMboundView1ContextRDrawableGradientMainBg);
            this.name.setTextColor(nameColorPrimaryDarkNameColorWhite);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
