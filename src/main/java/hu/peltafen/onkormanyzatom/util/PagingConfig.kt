package hu.peltafen.onkormanyzatom.util

import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeResponse

/**
 * Paging state: the key of the next page, the page size and whether more pages may follow.
 * extractor gives the paging key of an item.
 */
abstract class PagingConfig<T, K>(
    val initValue: K,
    val limit: Int,
    val extractor: (T) -> K
) {

    var key: K? = initValue

    var hasMoreItems = true

    abstract fun onUpdate(items: Collection<T>, nextKey: K?)

    abstract fun reset(nextKey: K)

    open fun reset() = reset(initValue)
}

/**
 * Pages by the YouTube API's page token; an empty token asks for the first page.
 */
class YoutubePagingConfig(limit: Int = 20) : PagingConfig<Any, String>("", limit, { "" }) {

    override fun onUpdate(items: Collection<Any>, nextKey: String?) {
        key = nextKey
        hasMoreItems = nextKey != null
    }

    override fun reset(nextKey: String) {
        hasMoreItems = true
        key = nextKey
    }

    fun onUpdate(response: YoutubeResponse<*>) = onUpdate(response.items, response.nextPageToken)
}
