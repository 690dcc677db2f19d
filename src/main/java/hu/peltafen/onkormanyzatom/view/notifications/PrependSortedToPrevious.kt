/*
 * Returns the previous items (none when null) with the held batch, sorted by sent descending,
 * added after them, so previous items always stay in front.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

internal class PrependSortedToPrevious(private val list: List<Notification>) : ((List<Notification>?) -> List<Notification>) {
    override fun invoke(previous: List<Notification>?): List<Notification> =
        (previous ?: emptyList()) + list.sortedWith(PrependSentComparator())
}
