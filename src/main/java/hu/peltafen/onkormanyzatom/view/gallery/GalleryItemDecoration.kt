/*
 * Spaces the items of a staggered gallery grid using a gap read from a dimension resource.
 * Neighbouring cells get half the gap between them, the first and last rows get a full gap at the
 * top and bottom, and the first column gets no left inset. Spacing is only applied with a
 * StaggeredGridLayoutManager and the two gallery item view types; other items keep the offsets
 * from super.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import hu.peltafen.onkormanyzatom.R

class GalleryItemDecoration : RecyclerView.ItemDecoration() {

    // -1 until resolved from resources on first use
    private var space = -1

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {

        super.getItemOffsets(outRect, view, parent, state)
        if (space == -1) {
            // The pixel size is resolved once and cached for later calls.
            space = parent.resources.getDimensionPixelSize(R.dimen.dp_16)
        }

        if (parent.layoutManager is StaggeredGridLayoutManager) {
            applyGallerySpace(
                outRect,
                view,
                parent,
                parent.layoutManager as StaggeredGridLayoutManager,
                state
            )
        }
    }

    private fun applyGallerySpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: StaggeredGridLayoutManager,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val spanCount = manager.spanCount
        val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        // With spanCount 2, positions 0 and 1 form the first row and get the full top gap.
        val isFirstRow = position < spanCount
        // With spanCount 2 and 10 items, positions 8 and 9 count as the last row.
        val isLastRow = position >= manager.itemCount - spanCount

        // View types here are layout resource ids, and both branches use the same insets. For
        // example, with space 48, an item in span 0 of a middle row gets a left of 0, a top of 24,
        // a right of 24 and a bottom of 24.
        when (parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view))) {
            R.layout.list_item_gallery_1_1 -> {
                outRect.set(
                    if (spanIndex == 0) 0 else space / 2,
                    if (!isFirstRow) space / 2 else space,
                    if (spanIndex == 0) space / 2 else 0,
                    if (!isLastRow) space / 2 else space)
            }
            R.layout.list_item_gallery_1_175 -> {
                outRect.set(
                    if (spanIndex == 0) 0 else space / 2,
                    if (!isFirstRow) space / 2 else space,
                    if (spanIndex == 0) space / 2 else 0,
                    if (!isLastRow) space / 2 else space)
            }
        }
    }
}
