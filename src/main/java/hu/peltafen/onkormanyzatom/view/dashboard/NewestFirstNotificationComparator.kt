/*
 * Orders notifications newest first by swapping the arguments to compareValues: a notification
 * sent at 9 sorts before one sent at 5, and equal sent values give 0.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

class NewestFirstNotificationComparator : Comparator<Notification> {
    override fun compare(a: Notification, b: Notification): Int {
        return compareValues(b.sent, a.sent)
    }
}
