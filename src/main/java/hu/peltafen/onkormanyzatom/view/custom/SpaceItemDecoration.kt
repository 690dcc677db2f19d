/*
 * Spaces RecyclerView items according to the layout manager type. Each routine gives the first
 * item or row firstSpace and the last lastSpace along the scroll axis. Inner edges on that axis
 * get half of space, so two neighbours add up to space. Across the span axis the outer columns get
 * no space at their outside edge. An odd space loses one pixel, for example 31 gives a 15 + 15
 * gap.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A helper class for the default spacing in RecyclerViews.
 */
class SpaceItemDecoration(
    val space: Int = 30,
    val firstSpace: Int = space,
    val lastSpace: Int = space
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // GridLayoutManager extends LinearLayoutManager, so it must be checked first or grids
        // would get linear spacing; other managers keep the offsets from super.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> applyGridSpace(outRect, view, parent, layoutManager, state)
            is LinearLayoutManager -> applyLinearSpace(outRect, view, parent, layoutManager, state)
            is StaggeredGridLayoutManager -> applyStaggeredGridSpace(outRect, view, parent, layoutManager, state)
        }
    }

    private fun applyLinearSpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: LinearLayoutManager,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)

        // With space 30 and 5 vertical items, item 0 gets firstSpace on top, items 1 to 3 get 15
        // above and below, and item 4 gets lastSpace at the bottom, so every gap is 30.
        when (manager.orientation) {
            LinearLayoutManager.HORIZONTAL -> outRect.set(
                if (pos == 0) firstSpace else space / 2,
                0,
                if (pos == manager.itemCount - 1) lastSpace else space / 2,
                0
            )
            LinearLayoutManager.VERTICAL -> outRect.set(
                0,
                if (pos == 0) firstSpace else space / 2,
                0,
                if (pos == manager.itemCount - 1) lastSpace else space / 2
            )
        }
    }

    private fun applyGridSpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: GridLayoutManager,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val span = manager.spanCount
        // Assumes every item takes one span, since span sizes are not consulted.
        val isFirstRow = pos < span
        // With 9 items and 3 spans the last row is pos >= 6; with 10 items the remainder is 1, so
        // only pos >= 9 counts.
        val isLastRow = if (manager.itemCount % span == 0) {
            pos >= manager.itemCount - span
        } else {
            pos >= manager.itemCount - manager.itemCount % span
        }

        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        when (manager.orientation) {
            GridLayoutManager.HORIZONTAL -> outRect.set(
                if (isFirstRow) firstSpace else space / 2,
                if (spanIndex != span - 1) space / 2 else 0,
                if (isLastRow) lastSpace else space / 2,
                if (spanIndex != 0) space / 2 else 0
            )
            // With 3 spans and space 30, column 0 gets 0 left and 15 right, column 1 15 on both
            // sides, and column 2 15 left and 0 right.
            GridLayoutManager.VERTICAL -> outRect.set(
                if (spanIndex != 0) space / 2 else 0,
                if (isFirstRow) firstSpace else space / 2,
                if (spanIndex != span - 1) space / 2 else 0,
                if (isLastRow) lastSpace else space / 2
            )
        }
    }

    private fun applyStaggeredGridSpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: StaggeredGridLayoutManager,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val span = manager.spanCount
        // As in the grid case, this assumes the first span items fill the first row.
        val isFirstRow = pos < span
        // With 10 items and 3 spans, this is pos >= 7, so the last three positions get lastSpace.
        val isLastRow = pos >= manager.itemCount - span

        // The span is read from the layout params rather than derived from pos, because staggered
        // placement need not follow pos % span.
        val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex

        when (manager.orientation) {
            StaggeredGridLayoutManager.HORIZONTAL -> outRect.set(
                if (isFirstRow) firstSpace else space / 2,
                if (spanIndex != span - 1) space / 2 else 0,
                if (isLastRow) lastSpace else space / 2,
                if (spanIndex != 0) space / 2 else 0
            )
            // Same per-edge rules as the vertical grid, using the staggered span index.
            StaggeredGridLayoutManager.VERTICAL -> outRect.set(
                if (spanIndex != 0) space / 2 else 0,
                if (isFirstRow) firstSpace else space / 2,
                if (spanIndex != span - 1) space / 2 else 0,
                if (isLastRow) lastSpace else space / 2
            )
        }
    }
}
