/*
 * Copies the current YoutubeVideo onto the views of list_item_youtube_video. Work is tracked as
 * bits in mDirtyFlags under the object lock: setVideo sets 0x1, invalidateAll sets 0x2, and each
 * then requests a rebind. executeBindings takes and clears the flags in one locked step. If either
 * bit is set, it reads the title, publish time and thumbnail URL and sends them to the views. It
 * sets the card elevation only when 0x2 is present.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class ListItemYoutubeVideoBindingImpl extends ListItemYoutubeVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Begins with all bits set, then the constructor's invalidateAll overwrites it with 2.
   */
  private long mDirtyFlags = -1L;

  public ListItemYoutubeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the four layout views, and their indexes determine the casts below: 0 card, 1 image, 2
    // title, 3 date.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemYoutubeVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    // Resets the tags of the mapped views; setRootTag then ties this binding to the root view so
    // bind can retrieve it.
    this.card.setTag(null);
    this.date.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Queues the first pass while mVideo is null, so the views receive empty defaults and the
    // elevation is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment discards a pending 0x1, yet 2 still passes the 0x3 test, so the video is
        // reread anyway.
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
    // Only id 78 is handled here, and any other id returns false so callers can tell it was
    // ignored.
    if (78 == variableId) {
      setVideo((hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideo(@Nullable hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo Video) {
    this.mVideo = Video;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed for field changes, in line with the zero local field count given to the
    // superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because clearing happens in the same lock, a setVideo during the pass sets a new bit and
      // leads to another rebind.
      mDirtyFlags = 0;
    }
    java.lang.String videoTitle = null;
    // Kept at 0 when video is null, so setDateText then receives 0 rather than a publish time.
    long videoPublishedAt = 0;
    hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideo video = mVideo;
    java.lang.String videoThumbnailImageUrl = null;

    // Example: once setVideo runs, the flags are 1. Then 1 & 3 is nonzero, so the values are read,
    // while 1 & 2 is zero, so the elevation is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



        if (video != null) {
            // read video.title
            videoTitle = video.getTitle();
            // read video.publishedAt
            videoPublishedAt = video.getPublishedAt();
            // read video.thumbnailImageUrl
            videoThumbnailImageUrl = video.getThumbnailImageUrl();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.card, this.card.getResources().getDimension(R.dimen.default_elevation));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The long overload of setDateText is used here, whereas the snippet layout passes a Date.
        hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDateText(this.date, videoPublishedAt);
        hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.image, videoThumbnailImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTitle);
    }
  }
}
