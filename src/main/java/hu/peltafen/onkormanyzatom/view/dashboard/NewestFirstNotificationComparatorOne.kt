/*
 * Sorts notifications newest first by comparing b.sent with a.sent: with sent 9 and sent 5, the 9
 * comes first, and equal timestamps give 0.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

class NewestFirstNotificationComparatorOne : Comparator<Notification> {
    override fun compare(a: Notification, b: Notification): Int {
        return compareValues(b.sent, a.sent)
    }
}
