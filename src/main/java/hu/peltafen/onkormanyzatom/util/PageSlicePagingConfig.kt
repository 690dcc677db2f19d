package hu.peltafen.onkormanyzatom.util

/**
 * Paging configuration `integer` értékekkel
 */
open class PageSlicePagingConfig<T>(initValue: Int = 1, limit: Int = 10) : PagingConfig<T, Int>(initValue, limit, { 0 }) {

    /**
     * Növeli a lap "számát"
     */
    override fun onUpdate(items: Collection<T>, nextKey: Int?) {
        // nextKey is ignored and the page number is always advanced by one.
        onUpdate(items)
    }

    /**
     * Visszaállítja a lap "számát".
     */
    @Deprecated("use reset")
    override fun reset(nextKey: Int) {
        reset()
    }

    override fun reset() {
        this.hasMoreItems = true
        this.key = 1
    }

    /**
     * Növeli a lap "számát"
     */
    fun onUpdate(items: Collection<T>) {
        // A page shorter than limit is the last one. With limit 10, a page of 7 or of 0 items
        // stops paging.
        if (items.size < this.limit)
            hasMoreItems = false

        // key must already be set, so 3 becomes 4.
        key = key!!.plus(1)
    }
}
