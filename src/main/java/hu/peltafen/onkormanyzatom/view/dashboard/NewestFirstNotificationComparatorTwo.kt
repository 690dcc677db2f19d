/*
 * Gives a descending order on sent, since b is compared before a: for sent 5 and 9, compare
 * returns positive and 9 comes first.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

class NewestFirstNotificationComparatorTwo : Comparator<Notification> {
    override fun compare(a: Notification, b: Notification): Int {
        return compareValues(b.sent, a.sent)
    }
}
