/*
 * Returns the previous items (none when null), followed by the held batch sorted by sent
 * descending through AppendSentComparator.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

internal class AppendSortedToPrevious(private val list: List<Notification>) : ((List<Notification>?) -> List<Notification>) {
    override fun invoke(previous: List<Notification>?): List<Notification> =
        (previous ?: emptyList()) + list.sortedWith(AppendSentComparator())
}
