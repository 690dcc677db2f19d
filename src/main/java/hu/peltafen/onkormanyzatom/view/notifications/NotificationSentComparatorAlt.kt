/*
 * Orders notifications by sent descending: with sent 3 and 8, compareValues(8, 3) is positive, so
 * 8 comes first.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

class NotificationSentComparatorAlt : Comparator<Notification> {
    override fun compare(a : Notification, b : Notification): Int = compareValues(b.sent, a.sent)
}
