/*
 * Orders notifications by sent descending: compareValues gets b.sent first, so larger sent values
 * sort earlier.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

class PrependSentComparator : Comparator<Notification> {
    override fun compare(a : Notification, b : Notification): Int = compareValues(b.sent, a.sent)
}
