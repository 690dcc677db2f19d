package hu.peltafen.onkormanyzatom.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The listener fires on every scroll event near the end of the list. Callers set isLoading while a
 * page loads so the same page is not requested again.
 */
class PagingScrollListener(
    val offset: Int = 5,
    val listener: () -> Unit
) : RecyclerView.OnScrollListener() {

    @set:JvmName("setIsLoading")
    var isLoading = false
    var hasMoreItems = true

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun noMoreItems() {
        hasMoreItems = false
    }

    fun reset() {
        hasMoreItems = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // No position checks run while loading or after noMoreItems, and reset is the only way to
        // enable them again.
        if (!isLoading && hasMoreItems) {

            // If no layout manager is set, no branch matches and nothing happens.
            recyclerView.layoutManager.let { manager ->

                when (manager) {
                    is LinearLayoutManager ->
                        onLinearScrolled(manager, dx, dy)

                    is GridLayoutManager ->
                        onGridScrolled(manager, dx, dy)

                    is StaggeredGridLayoutManager ->
                        onStaggeredGridScrolled(manager, dx, dy)

                }

            }
        }
    }

    // implementations

    private fun onLinearScrolled(manager: LinearLayoutManager, dx: Int, dy: Int) {
        // az elemek a view-n belül érhetők el. (töredék-elemek nélkül)
        val visibleItemCount = manager.childCount
        // az adathalmaz összes eleme (nem töredék)
        val totalItemCount = manager.itemCount
        // első látható elem sorszáma
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

        // Worked example: with 50 items, offset 5 and 10 children, the listener fires once the
        // first visible position reaches 35.
        if (totalItemCount - offset - visibleItemCount <= firstVisibleItemPosition) {
            listener()
        }
    }

    private fun onGridScrolled(manager: GridLayoutManager, dx: Int, dy: Int) {
        // az elemek a view-n belül érhetők el. (töredék-elemek nélkül)
        val visibleItemCount = manager.childCount
        // az adathalmaz összes eleme (nem töredék)
        val totalItemCount = manager.itemCount
        // első látható elem sorszáma
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

        if (totalItemCount - offset - visibleItemCount <= firstVisibleItemPosition) {
            listener()
        }
    }

    private fun onStaggeredGridScrolled(manager: StaggeredGridLayoutManager, dx: Int, dy: Int) {
        // az elemek a view-n belül érhetők el. (töredék-elemek nélkül)
        val visibleItemCount = manager.childCount
        // az adathalmaz összes eleme (nem töredék)
        val totalItemCount = manager.itemCount
        // mindegyik oszlopban az első látható elem sorszáma
        val firstVisibleItemPositions = manager.findFirstVisibleItemPositions(null)
        // a legnagyobb első sorszám megadja, hogy mennyire van görgetve az első elemhez képest
        val firstVisibleItemPosition = firstVisibleItemPositions.maxOrNull()

        // maxOrNull returns null only for an empty span array, and that case is skipped.
        if (firstVisibleItemPosition != null) {
            if (totalItemCount - offset - visibleItemCount <= firstVisibleItemPosition)
                listener()
        }
    }

}
