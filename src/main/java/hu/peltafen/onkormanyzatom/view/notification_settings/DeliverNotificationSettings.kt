/*
 * Passes a notification-settings result, success or failure alike, unchanged to the listener it is
 * given.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences

fun deliverNotificationSettings(listener: (Result<NotificationPreferences.NotificationSettings>) -> Unit, result: Result<NotificationPreferences.NotificationSettings>) {
    listener(result)
}
