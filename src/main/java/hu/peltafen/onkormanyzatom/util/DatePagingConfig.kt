/*
 * Pages items backwards in time by a timestamp key that starts at now.
 */
package hu.peltafen.onkormanyzatom.util

open class DatePagingConfig<T>(
    initValue: Long = now,
    limit: Int = 20,
    extractor: (T) -> Long
) : PagingConfig<T, Long>(initValue, limit, extractor) {

    override fun onUpdate(items: Collection<T>, nextKey: Long?) = onUpdate(items)

    override fun reset() = reset(now)

    override fun reset(nextKey: Long) {
        hasMoreItems = true
        key = nextKey
    }

    open fun onUpdate(items: Collection<T>) {
        if (items.size < limit) hasMoreItems = false
        // An oldest item at 1000 gives key 999, just below it. A short page ends paging.
        if (items.isNotEmpty()) key = items.minOf(extractor) - 1
    }

}
