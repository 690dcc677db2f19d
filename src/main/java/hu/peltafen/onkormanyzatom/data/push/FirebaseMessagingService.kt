/*
 * Handles Firebase Cloud Messaging callbacks. New tokens are passed to MessagingManager. Each
 * incoming message is logged in debug builds, turned into a local notification that reopens
 * MainActivity with the message's data as extras, and then posted. The notification id comes from
 * the current time in seconds and is also used as the PendingIntent request code. Messages in
 * different seconds therefore get separate notifications, while two in the same second share an id
 * and the later one replaces the earlier.
 */
package hu.peltafen.onkormanyzatom.data.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat.from

import com.google.firebase.messaging.RemoteMessage

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class FirebaseMessagingService: com.google.firebase.messaging.FirebaseMessagingService() {
    companion object {
        private const val TAG = "Firebase Messaging"
    }

    /**
     * Runs when Firebase issues or rotates the device token. The token is logged only in debug
     * builds and is always registered through MessagingManager.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        if (BuildConfig.DEBUG) Log.d(TAG, "new token: $token")

        MessagingManager.registerToken(this, token)
    }

    /**
     * Every received message becomes a notification, whether or not it has a notification part,
     * because digestMessage uses fallbacks for a missing title and body.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (BuildConfig.DEBUG) logMessage(remoteMessage)

        digestMessage(remoteMessage)
    }

    private fun logMessage(remoteMessage: RemoteMessage) {
        val logBuilder = StringBuilder("Message received. ")

        remoteMessage.notification?.also {
            it.title?.also { title -> logBuilder.append("Title: '$title', ") }
            it.body?.also { body -> logBuilder.append("Body: '$body', ") }
        }

        if (remoteMessage.data.isNotEmpty()) logBuilder.append("Payload: ${remoteMessage.data}")

        Log.d(TAG, logBuilder.toString())
    }

    private fun digestMessage(remoteMessage: RemoteMessage) {
        // Milliseconds divided by 1000 gives seconds, which fits in an Int; for example,
        // 1700000000123 ms becomes id 1700000000.
        val id = (System.currentTimeMillis() / 1000).toInt()

        val notification = createLocalNotification(id, remoteMessage)

        sendNotification(id, notification)
    }

    private fun createLocalNotification(id: Int, message: RemoteMessage): Notification {
        val data = message.data
        val messageNotification = message.notification

        // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and delivers
        // the intent to that instance instead of creating a new one. "type" falls back to
        // MESSAGE_NORMAL when the payload has no type.
        val intent = Intent(this, MainActivity::class.java)
            .setFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("deleteNotifications", true)
            .putExtra("notification", true)
            .putExtra("type", data["type"] ?: MessagingManager.MESSAGE_NORMAL)

        // Optional keys are copied only when present, so the activity sees them as absent rather
        // than as null extras.
        if (data.containsKey("id")) {
            intent.putExtra("id", data["id"])
        }

        if (data.containsKey("detailId")) {
            intent.putExtra("detailId", data["detailId"])
        }

        if (data.containsKey("detailType")) {
            intent.putExtra("detailType", data["detailType"])
        }

        // The request code is the per-message id, so each notification keeps its own
        // PendingIntent. Below Android S, FLAG_UPDATE_CURRENT also refreshes the extras of a
        // matching intent with the same id.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // A data-only message has no notification part, so the app name and a generic string are
        // used as title and body.
        val title = messageNotification?.title ?: getString(R.string.app_name)
        val text = messageNotification?.body ?: getString(R.string.new_message)

        // From Android O a notification must have a channel. The channel is chosen from the
        // message type, with the same MESSAGE_NORMAL default as the intent.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = MessagingManager.createNotificationChannel(this, data["type"] ?: MessagingManager.MESSAGE_NORMAL)

            NotificationCompat.Builder(this, channel.id)
        } else {
            NotificationCompat.Builder(this)
        }

        // Problem messages are categorised as status and all others as recommendations.
        // Auto-cancel dismisses the notification on tap, and BigTextStyle lets a long body expand
        // past one line.
        return builder.setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_push)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setCategory(if (data["type"] == MessagingManager.MESSAGE_PROBLEM) NotificationCompat.CATEGORY_STATUS else NotificationCompat.CATEGORY_RECOMMENDATION)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .build()
    }

    private fun sendNotification(id: Int, notification: Notification) {
        from(this).notify(id, notification)
    }
}
