/*
 * Puts the larger sent value first through compareValues(b.sent, a.sent): sent 9 comes before sent
 * 5, and equal timestamps compare as 0.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

class NewestFirstNotificationComparatorThree : Comparator<Notification> {
    override fun compare(a: Notification, b: Notification): Int {
        return compareValues(b.sent, a.sent)
    }
}
