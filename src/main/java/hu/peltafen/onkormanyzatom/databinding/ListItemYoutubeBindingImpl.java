/*
 * Copies the current Snippet onto the views of list_item_youtube. Pending work is tracked as bits
 * in mDirtyFlags, changed only under the object lock: setSnippet sets 0x1, invalidateAll sets 0x2,
 * and each then requests a rebind. executeBindings takes and clears the flags in one locked step.
 * If either bit is set, it reads the date, highest thumbnail URL and title and pushes them to the
 * views. It applies the card elevation only when 0x2 is set.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemYoutubeBindingImpl extends ListItemYoutubeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 right away.
   */
  private long mDirtyFlags = -1L;

  public ListItemYoutubeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Locates the layout's four views, and their indexes fix the casts below: 0 card, 1 image, 2
    // title, 3 date.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemYoutubeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    // Resets the tags of the mapped views; setRootTag then links this binding to the root view so
    // bind can find it again.
    this.card.setTag(null);
    this.date.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first pass while mSnippet is still null, so the texts and image get null
    // values and the elevation is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which drops a pending 0x1, but 2 also passes the 0x3 test, so
        // the snippet is still reread.
        mDirtyFlags = 2l;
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
    // Only id 59 belongs to this layout, and any other id returns false so the caller knows
    // nothing was applied.
    if (59 == variableId) {
      setSnippet((hu.peltafen.onkormanyzatom.data.model.youtube.Snippet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSnippet(@Nullable hu.peltafen.onkormanyzatom.data.model.youtube.Snippet Snippet) {
    this.mSnippet = Snippet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, which matches the zero local field count passed to the superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing in the same locked block means a setSnippet that arrives during the pass sets a
      // fresh bit and causes another rebind.
      mDirtyFlags = 0;
    }
    java.util.Date snippetPublishDate = null;
    java.lang.String snippetHighestThumbnailUrl = null;
    hu.peltafen.onkormanyzatom.data.model.youtube.Snippet snippet = mSnippet;
    java.lang.String snippetTitle = null;

    // Example: after setSnippet alone, the flags are 1. Then 1 & 3 is nonzero, so the fields are
    // read, while 1 & 2 is zero, so the elevation is not reapplied.
    if ((dirtyFlags & 0x3L) != 0) {



        if (snippet != null) {
            // read snippet.publishDate
            snippetPublishDate = snippet.getPublishDate();
            // read snippet.highestThumbnailUrl
            snippetHighestThumbnailUrl = snippet.getHighestThumbnailUrl();
            // read snippet.title
            snippetTitle = snippet.getTitle();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, this.card.getResources().getDimension(R.dimen.default_elevation));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null snippet, the three values stay null and are passed on unchanged.
        hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, snippetPublishDate);
        hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, snippetHighestThumbnailUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, snippetTitle);
    }
  }
}
