// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (Firebase is not served
// here): a push read from its extras; "gcm.notification.title"/"gcm.notification.body" (or the
// short "gcm.n." forms) make the notification part, the other plain keys the data payload.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String>
        get() = bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in RESERVED_KEYS }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() {
            val title = notificationValue("title")
            val body = notificationValue("body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    private fun notificationValue(name: String) =
        bundle.getString("gcm.notification.$name") ?: bundle.getString("gcm.n.$name")

    class Notification internal constructor(val title: String?, val body: String?)

    private companion object {
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
