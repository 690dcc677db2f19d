/*
 * Orders notifications by sent descending; passing b before a to compareValues puts larger sent
 * values first.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

class NotificationSentComparator : Comparator<Notification> {
    override fun compare(a : Notification, b : Notification): Int = compareValues(b.sent, a.sent)
}
