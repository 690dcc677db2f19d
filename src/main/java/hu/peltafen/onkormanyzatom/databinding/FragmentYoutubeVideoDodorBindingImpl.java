/*
 * Implements the abstract binding for fragment_youtube_video_dodor, which adds a header, a switch,
 * a container and a logo around the same RecyclerView and SwipeRefreshLayout. The constructor
 * fills eight slots and hands seven of them to the parent in its parameter order. From there on, a
 * dirty-bit field shared by the setters, invalidateAll, hasPendingBindings and executeBindings
 * decides which binding adapters run on the next pass. Bits are only ever changed inside
 * synchronized(this).
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentYoutubeVideoDodorBindingImpl extends FragmentYoutubeVideoDodorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five id-only views take slots 3 through 7. Slots 1 and 2 are left for the
        // SwipeRefreshLayout and RecyclerView, which mapBindings finds by their layout tags, and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.header_premium, 3);
        sViewsWithIds.put(R.id.premium_switch, 4);
        sViewsWithIds.put(R.id.empty_text, 5);
        sViewsWithIds.put(R.id.peltafen_container, 6);
        sViewsWithIds.put(R.id.logo_peltafen, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentYoutubeVideoDodorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 8 slots, one more than the highest index (7) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentYoutubeVideoDodorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's constructor: 6 container, 5 empty text, 3
        // header, 7 logo, 4 switch, 2 RecyclerView, 1 SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the three tagged views have their tags cleared. The id-only views were found by id
        // and keep their tags.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the two update masks, 0x5 and 0x6, both contain
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports whether a pass is still owed. It is true immediately after construction
            // because invalidateAll leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter. It returns false for any other id so a
        // caller can tell the variable is not part of this layout.
        if (3 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter) variable);
        }
        else if (30 == variableId) {
            setItemDecoration((hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration ItemDecoration) {
        // Bit 0x2 belongs to the decoration only. Setting it affects just the decoration branch,
        // unless 0x4 is already pending.
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: the bits are 0x3 after both setters are called on a binding that has already
        // been bound. 0x3&0x5=0x1 and 0x3&0x6=0x2 are both nonzero, but 0x3&0x4 is zero, so the
        // refresh state is left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals after the lock is released, so each call below uses a
        // single consistent value.
        hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter adapter = mAdapter;
        hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration itemDecoration = mItemDecoration;

        if ((dirtyFlags & 0x5L) != 0) {
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setItemDecorationBinding(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // Passes a constant true, so the SwipeRefreshLayout is told to show refreshing
                    // whenever bit 0x4 was pending.
                    hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setIsRefreshingBinding(this.swipeRefresh, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): null
    flag mapping end*/
}
