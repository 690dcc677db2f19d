/*
 * Orders utility notifications newest first by comparing b's start date against a's, reversing
 * natural order.
 */
package hu.peltafen.onkormanyzatom.view.utility_notifications

import hu.peltafen.onkormanyzatom.data.model.UtilityNotification

class StartDateDescendingComparator: Comparator<UtilityNotification> {
    override fun compare(a: UtilityNotification, b: UtilityNotification): Int {
        return (b.startDate).compareTo(a.startDate)
    }

}
