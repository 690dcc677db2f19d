/*
 * Registers the device for Firebase Cloud Messaging, keeps topic subscriptions in line with the
 * user's notification settings, and builds the Android notification channels. registration fetches
 * the token, and registerToken sends it to the backend, refreshing the bearer token once through
 * refreshToken when the server answers 401. Topic changes go through changeSubscription, which
 * runs each subscribe or unsubscribe in its own coroutine on this object's scope.
 * runNotificationSubscriptions and runNotificationUnSubscriptions pick the "-dev" topic names in
 * debug builds. createNotificationChannels turns message types into channels through
 * createNotificationChannel.
 */
package hu.peltafen.onkormanyzatom.data.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.PushTokenParams
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.util.onUI

import java.net.HttpURLConnection

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own CoroutineScope, so a bare launch or async here becomes a child of job and runs
 * on Dispatchers.Default.
 */
object MessagingManager : CoroutineScope {

    /**
     * Marker for String parameters that should hold one of the TOPIC_ constants; nothing in this
     * object checks the value.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TopicName
    /**
     * Marker for String parameters that should hold one of the MESSAGE_ constants.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MessageType

    /**
     * A SupervisorJob lets one failed subscription or registration coroutine fail alone without
     * cancelling the others that are running.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Each topic has a "-dev" twin, which the subscription methods use when BUILD_TYPE is "debug",
     * so debug builds and other builds receive separate topic traffic.
     */
    const val TOPIC_EVERYONE = "everyone"
    const val TOPIC_EVERYONE_DEV = "everyone-dev"
    const val TOPIC_ARTICLES = "articles"
    const val TOPIC_ARTICLES_DEV = "articles-dev"
    const val TOPIC_EVENTS = "events"
    const val TOPIC_EVENTS_DEV = "events-dev"
    const val TOPIC_PROBLEMS = "problems"
    const val TOPIC_PROBLEMS_DEV = "problems-dev"
    const val TOPIC_QUESTIONNAIRES = "questionnaires"
    const val TOPIC_QUESTIONNAIRES_DEV = "questionnaires-dev"
    const val TOPIC_PUBLICATIONS = "publications"
    const val TOPIC_PUBLICATIONS_DEV = "publications-dev"
    const val TOPIC_TRAFFIC = "trafficInfo"
    const val TOPIC_TRAFFIC_DEV = "trafficInfo-dev"

    private const val TAG = "MessagingManager"

    /**
     * Message type keys for createNotificationChannel; a type with no branch there, such as
     * MESSAGE_TRAFFIC, gets the normal channel.
     */
    const val MESSAGE_NORMAL = "general"
    const val MESSAGE_ARTICLES = "article"
    const val MESSAGE_EVENT = "event"
    const val MESSAGE_PROBLEM = "problem"
    const val MESSAGE_QUESTION = "questionnaire"
    const val MESSAGE_TRAFFIC = "trafficInfo"
    const val MESSAGE_PUBLIC_UTILITY = "publicUtilityAnnouncement"
    const val MESSAGE_PUBLICATION = "publication"
    const val MESSAGE_YOUTUBE = "youtube"
    const val MESSAGE_RADIO = "radio"

    // region communication

    fun registration(context: Context, idComplete: (() -> Unit)? = null) {
        // A default FirebaseApp must exist before FirebaseMessaging.getInstance() is called below.
        FirebaseApp.initializeApp(context)
        launch {
            async {
                // Tasks.await blocks the calling thread, which is why this runs on
                // Dispatchers.Default; if fetching the token fails, runCatching swallows the
                // error, registerToken is skipped, and idComplete still runs.
                runCatching { Tasks.await(FirebaseMessaging.getInstance().token) }.also { taskResult ->
                    taskResult.onSuccess { registerToken(context, it) }
                }
            }.let { asyncDeferred ->
                idComplete?.let {
                    // join waits only until registerToken returns. That method launches its own
                    // coroutine on this object's scope, so the server call may still be running
                    // when idComplete fires.
                    asyncDeferred.join()
                    onUI {
                        idComplete.invoke()
                    }
                }
            }
        }
    }

    /**
     * Sends the push token to the backend only when a user is stored; with no user data the token
     * is dropped without retry.
     */
    fun registerToken(context: Context, pushToken: String) {
        // UserDBHelper reads the database, so the database is initialized here in case this runs
        // before the app has done it, for example straight from a token callback.
        if (!Database.isInitialized()) {
            Database.initDatabase(context)
        }
        if (UserDBHelper.hasUserData) {
            launch(Dispatchers.Default) {
                val params = PushTokenParams(pushToken)
                // Any exception from the call becomes null and ends the attempt quietly.
                runCatching { Executor.notificationService.registerPushToken(params).execute() }
                    .getOrNull()
                    ?.also {
                        // Only a 401 starts a token refresh and one retry; other failures, and the
                        // retry's own result, are ignored.
                        if (!it.isSuccessful && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            if (refreshToken()) {
                                runCatching { Executor.notificationService.registerPushToken(params).execute() }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Returns true only when the refresh request succeeds and the new tokens are saved; an
     * exception or a non-successful response returns false.
     */
    suspend fun refreshToken(): Boolean {
        return withContext(Dispatchers.Default) {
            // The stored bearer data, including the refresh token sent below, is read through
            // onIO.
            val auth = onIO { UserDBHelper.bearerAuthData }
            val response =
                runCatching {
                    // The request carries the device id together with the stored refresh token.
                    Executor.authService.refreshToken(RefreshTokenParams(getDeviceId(), auth.refreshToken)).execute()
                }.getOrNull()
                    ?.takeIf { it.isSuccessful } ?: return@withContext false

            // Saves the new tokens before returning true, so the retry in registerToken uses the
            // refreshed credentials.
            onIO { UserDBHelper.onTokenRefreshed(response.body()!!) }
            true
        }
    }

    /**
     * Blocks until Firebase finishes the subscription; returns false and records the exception in
     * Crashlytics on failure. Call it only from a background thread, because Tasks.await rejects
     * the main thread.
     */
    internal fun subscribeToTopic(@TopicName topic: String): Boolean {
        return runCatching {
            Tasks.await(FirebaseMessaging.getInstance().subscribeToTopic(topic))
        }.also { result ->
            result.exceptionOrNull()?.also {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }.isSuccess
    }
    /**
     * Mirror of subscribeToTopic, with the same blocking, the same false on failure and the same
     * Crashlytics reporting.
     */
    internal fun unsubscribeFromTopic(@TopicName topic: String): Boolean {
        return runCatching {
            Tasks.await(FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(topic))
        }.also { result ->
            result.exceptionOrNull()?.also {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }.isSuccess
    }

    /**
     * Returns at once. Without a listener the result is never awaited, though failures are still
     * logged by the subscribe functions, and because they catch everything the async never fails.
     */
    fun changeSubscription(@TopicName topic: String, subscribe: Boolean, listener: ((Boolean) -> Unit)? = null) {
        launch {
            async {
                if (subscribe) subscribeToTopic(topic) else unsubscribeFromTopic(topic)
            }.also { taskResult ->
                listener?.also { l ->
                    taskResult.await().also { ok ->
                        onUI {
                            // The listener receives true only if Firebase confirmed the change.
                            l.invoke(ok)
                        }
                    }
                }
            }
        }
    }

    /**
     * Brings every topic in line with the stored settings: "everyone" is always subscribed, and
     * each category follows its flag. For example, articles = false leads to
     * unsubscribeFromTopic("articles"). The seven changes run concurrently with no guaranteed
     * order.
     */
    fun runNotificationSubscriptions(context: Context) {

        val settings = NotificationPreferences.getNotificationSettings(context)

        // Only the exact BUILD_TYPE "debug" picks the -dev topics; any other build type, such as
        // "release", uses the production names.
        when (BuildConfig.BUILD_TYPE) {
            "debug" -> {
                changeSubscription(
                    TOPIC_EVERYONE_DEV,
                    true
                )
                changeSubscription(
                    TOPIC_ARTICLES_DEV,
                    settings.articles
                )
                changeSubscription(
                    TOPIC_EVENTS_DEV,
                    settings.events
                )
                changeSubscription(
                    TOPIC_PROBLEMS_DEV,
                    settings.problems
                )
                changeSubscription(
                    TOPIC_QUESTIONNAIRES_DEV,
                    settings.questionnaires
                )
                changeSubscription(
                    TOPIC_PUBLICATIONS_DEV,
                    settings.publications
                )
                changeSubscription(
                    TOPIC_TRAFFIC_DEV,
                    settings.trafficInfo
                )
            }
            else -> {
                changeSubscription(
                    TOPIC_EVERYONE,
                    true
                )
                changeSubscription(
                    TOPIC_ARTICLES,
                    settings.articles
                )
                changeSubscription(
                    TOPIC_EVENTS,
                    settings.events
                )
                changeSubscription(
                    TOPIC_PROBLEMS,
                    settings.problems
                )
                changeSubscription(
                    TOPIC_QUESTIONNAIRES,
                    settings.questionnaires
                )
                changeSubscription(
                    TOPIC_PUBLICATIONS,
                    settings.publications
                )
                changeSubscription(
                    TOPIC_TRAFFIC,
                    settings.trafficInfo
                )
            }
        }
    }

    /**
     * Unsubscribes all seven topics of the current build type, whatever the stored settings say;
     * topics of the other build type are left untouched.
     */
    fun runNotificationUnSubscriptions(context: Context) {

        NotificationPreferences.getNotificationSettings(context)

        when (BuildConfig.BUILD_TYPE) {
            "debug" -> {
                changeSubscription(
                    TOPIC_EVERYONE_DEV,
                    false
                )
                changeSubscription(
                    TOPIC_ARTICLES_DEV,
                    false
                )
                changeSubscription(
                    TOPIC_EVENTS_DEV,
                    false
                )
                changeSubscription(
                    TOPIC_PROBLEMS_DEV,
                    false
                )
                changeSubscription(
                    TOPIC_QUESTIONNAIRES_DEV,
                    false
                )
                changeSubscription(
                    TOPIC_PUBLICATIONS_DEV,
                    false
                )
                changeSubscription(
                    TOPIC_TRAFFIC_DEV,
                    false
                )
            }
            else -> {
                changeSubscription(
                    TOPIC_EVERYONE,
                    false
                )
                changeSubscription(
                    TOPIC_ARTICLES,
                    false
                )
                changeSubscription(
                    TOPIC_EVENTS,
                    false
                )
                changeSubscription(
                    TOPIC_PROBLEMS,
                    false
                )
                changeSubscription(
                    TOPIC_QUESTIONNAIRES,
                    false
                )
                changeSubscription(
                    TOPIC_PUBLICATIONS,
                    false
                )
                changeSubscription(
                    TOPIC_TRAFFIC,
                    false
                )
            }
        }
    }

    // endregion

    // region notification channels

    fun createNotificationChannels(context: Context) {
        // Builds seven channels, one per listed message type.
        val channels = listOf(
            createNotificationChannel(
                context,
                MESSAGE_NORMAL
            ),
            createNotificationChannel(
                context,
                MESSAGE_ARTICLES
            ),
            createNotificationChannel(
                context,
                MESSAGE_EVENT
            ),
            createNotificationChannel(
                context,
                MESSAGE_QUESTION
            ),
            createNotificationChannel(
                context,
                MESSAGE_PROBLEM
            ),
            createNotificationChannel(
                context,
                MESSAGE_RADIO
            ),
            createNotificationChannel(
                context,
                MESSAGE_YOUTUBE
            )
        )
        // On Android versions below 8.0 this call does nothing. For a channel id that already
        // exists, Android updates the name but keeps the importance and other settings the user
        // has changed.
        NotificationManagerCompat.from(context).createNotificationChannels(channels)
    }

    /**
     * Maps a message type to an (id, user-visible name) pair of string resources; null or an
     * unknown type falls back to the normal channel, so several types can share one channel id.
     */
    fun createNotificationChannel(context: Context, @MessageType type: String?): NotificationChannel {
        val idName = when (type) {
            MESSAGE_EVENT -> {
                context.getString(R.string.notification_events) to context.getString(R.string.notification_events_name)
            }
            MESSAGE_PROBLEM -> {
                context.getString(R.string.notification_problems) to context.getString(R.string.notification_problems_name)
            }
            MESSAGE_ARTICLES -> {
                context.getString(R.string.notification_news) to context.getString(R.string.notification_news_name)
            }
            MESSAGE_YOUTUBE -> {
                context.getString(R.string.notification_video) to context.getString(R.string.notification_video_name)
            }
            MESSAGE_RADIO -> {
                context.getString(R.string.notification_radio) to context.getString(R.string.notification_radio_name)
            }
            MESSAGE_QUESTION -> {
                context.getString(R.string.notification_questionnaires) to context.getString(R.string.notification_questionnaires_name)
            }
            MESSAGE_NORMAL -> {
                context.getString(R.string.notification_normal_channel) to context.getString(R.string.notification_normal_channel_name)
            }
            else -> {
                context.getString(R.string.notification_normal_channel) to context.getString(R.string.notification_normal_channel_name)
            }
        }
        // Every channel gets IMPORTANCE_DEFAULT.
        return NotificationChannel(idName.first, idName.second, NotificationManager.IMPORTANCE_DEFAULT)
    }

    // endregion

}
