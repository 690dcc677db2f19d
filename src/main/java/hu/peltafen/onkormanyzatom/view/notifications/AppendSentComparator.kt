/*
 * Orders notifications by sent value descending, so sent 9 sorts before sent 5.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

class AppendSentComparator : Comparator<Notification> {
    override fun compare(a : Notification, b : Notification): Int = compareValues(b.sent, a.sent)
}
