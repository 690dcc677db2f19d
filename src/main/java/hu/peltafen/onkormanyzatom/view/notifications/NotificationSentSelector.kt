/*
 * Returns a notification's sent value, for use as a sort or comparison key.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.data.model.Notification

internal object NotificationSentSelector : ((Notification) -> Long) {
    override fun invoke(data: Notification): Long = data.sent
}
