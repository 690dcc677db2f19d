/*
 * Returns a notification's sent timestamp as a Long, fitting anywhere a (Notification) -> Long
 * selector is expected, such as sortedBy.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import hu.peltafen.onkormanyzatom.data.model.Notification

object SentTimestampSelector : (Notification) -> Long {
    override fun invoke(notification: Notification): Long = notification.sent
}
