/*
 * Keeps per-category notification switches and one-time UI prompt flags as booleans in one private
 * SharedPreferences file, and every getter treats a missing key as true. Each single getter or
 * setter opens the file and reads or writes one key, with writes going through the KTX edit block,
 * which applies them without blocking. The six notification keys can also be handled together
 * through NotificationSettings: getNotificationSettings reads them, and changeNotificationSettings
 * mutates that snapshot and writes it back in one edit. onLogin resets only the four prompt flags,
 * while logout resets every key to true.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object NotificationPreferences {
    /**
     * Every key lives in this one file, so renaming it would leave previously stored values
     * unreachable and all getters would fall back to true.
     */
    private const val PREFERENCES_NAME = "notifications_preferences"
    /**
     * These key strings are what is persisted on the device; changing one makes the stored choice
     * unreadable and its getter returns the default true again.
     */
    private const val EVENTS_NOTIFICATION = "events_notification"
    private const val ARTICLES_NOTIFICATION = "articles_notification"
    private const val QUESTIONNAIRES_NOTIFICATION = "questionnaires_notification"
    private const val PROBLEMS_NOTIFICATION = "problems_notification"
    private const val PUBLICATIONS_NOTIFICATION = "publications_notification"
    private const val TRAFFIC_NOTIFICATION = "traffic_notification"
    private const val SHOULD_SHOW_PROBLEMS_TUTORIAL = "should_show_problems_tutorial"
    private const val SHOULD_SHOW_MUNICIPALITY_TV_WARNING = "should_show_municipality_tv_warning"
    private const val SHOULD_SHOW_PHONE_NUMBER_DIALOG = "should_show_phone_number_dialog"
    private const val SHOULD_SHOW_ADVENTURER_TUTORIAL = "should_show_adventurer_tutorial"

    /**
     * The file is looked up by name on each call; within a process Android hands back the same
     * instance for the same name, so reads after a setter see the new value immediately.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The default of true means a fresh install, or a file without this key, reports the category
     * as enabled.
     */
    fun getEventsNotification(context: Context): Boolean =
        prefs(context).getBoolean(EVENTS_NOTIFICATION, true)
    /**
     * The edit block applies rather than commits, so the in-memory value changes at once while the
     * disk write may finish later.
     */
    fun setEventsNotification(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(EVENTS_NOTIFICATION, value)
        }

    fun getArticlesNotification(context: Context): Boolean =
        prefs(context).getBoolean(ARTICLES_NOTIFICATION, true)
    fun setArticlesNotification(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(ARTICLES_NOTIFICATION, value)
        }

    fun getQuestionnairesNotification(context: Context): Boolean =
        prefs(context).getBoolean(QUESTIONNAIRES_NOTIFICATION, true)
    fun setQuestionnairesNotification(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(QUESTIONNAIRES_NOTIFICATION, value)
        }

    fun getProblemsNotification(context: Context): Boolean =
        prefs(context).getBoolean(PROBLEMS_NOTIFICATION, true)
    fun setProblemsNotification(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(PROBLEMS_NOTIFICATION, value)
        }

    fun getPublicationsNotification(context: Context): Boolean =
        prefs(context).getBoolean(PUBLICATIONS_NOTIFICATION, true)
    fun setPublicationsNotification(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(PUBLICATIONS_NOTIFICATION, value)
        }

    fun getTrafficNotification(context: Context): Boolean =
        prefs(context).getBoolean(TRAFFIC_NOTIFICATION, true)
    fun setTrafficNotification(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(TRAFFIC_NOTIFICATION, value)
        }

    /**
     * These prompt flags read true until a setter stores false; onLogin and logout put them back
     * to true.
     */
    fun shouldShowProblemsTutorial(context: Context): Boolean =
        prefs(context).getBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, true)
    fun setShouldShowProblemsTutorial(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, value)
        }

    fun shouldShowMunicipalityTvWarning(context: Context): Boolean =
        prefs(context).getBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, true)
    fun setShouldShowMunicipalityTvWarning(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, value)
        }

    fun shouldShowPhoneNumberDialog(context: Context): Boolean =
        prefs(context).getBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, true)
    fun setShouldShowPhoneNumberDialog(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, value)
        }

    fun shouldShowAdventurerTutorial(context: Context): Boolean =
        prefs(context).getBoolean(SHOULD_SHOW_ADVENTURER_TUTORIAL, true)
    fun setShouldShowAdventurerTutorial(context: Context, value: Boolean) =
        prefs(context).edit {
            putBoolean(SHOULD_SHOW_ADVENTURER_TUTORIAL, value)
        }

    data class NotificationSettings(
        var articles: Boolean = true,
        var events: Boolean = true,
        var questionnaires: Boolean = true,
        var problems: Boolean = true,
        var publications: Boolean = true,
        var trafficInfo: Boolean = true,
        var publicUtilityAnnouncement: Boolean = true,
    )

    /**
     * Arguments are positional and follow the data class order: articles, events, questionnaires,
     * problems, publications, trafficInfo. Reordering either side would silently swap categories.
     * publicUtilityAnnouncement keeps its constructor default of true.
     */
    fun getNotificationSettings(context: Context): NotificationSettings =
        NotificationSettings(
            getArticlesNotification(context),
            getEventsNotification(context),
            getQuestionnairesNotification(context),
            getProblemsNotification(context),
            getPublicationsNotification(context),
            getTrafficNotification(context)
        )

    /**
     * The articles field is passed as the news parameter of the overload below.
     */
    fun setNotificationSettings(context: Context, notifications: NotificationSettings) {
        setNotificationSettings(context, notifications.articles, notifications.events,
            notifications.questionnaires, notifications.problems, notifications.publications,
            notifications.trafficInfo)
    }

    fun setNotificationSettings(
        context: Context,
        news: Boolean,
        events: Boolean,
        questionnaires: Boolean,
        problems: Boolean,
        publications: Boolean,
        traffic: Boolean
    ) {
        // All six values go through one editor, so they are applied together rather than as six
        // separate writes.
        prefs(context).edit {
            putBoolean(EVENTS_NOTIFICATION, events)
            putBoolean(ARTICLES_NOTIFICATION, news)
            putBoolean(QUESTIONNAIRES_NOTIFICATION, questionnaires)
            putBoolean(PROBLEMS_NOTIFICATION, problems)
            putBoolean(PUBLICATIONS_NOTIFICATION, publications)
            putBoolean(TRAFFIC_NOTIFICATION, traffic)
        }
    }

    /**
     * Read-modify-write over the whole snapshot: with change = { events = false }, all six stored
     * values are read, only events is flipped, and all six are written back, so the other
     * categories keep their stored values.
     */
    fun changeNotificationSettings(context: Context, change: NotificationSettings.() -> Unit) {
        val notificationSettings = getNotificationSettings(context)
        change(notificationSettings)
        setNotificationSettings(context, notificationSettings)
    }

    /**
     * Only the prompt flags are reset here; the user's notification choices stay as they were.
     */
    fun onLogin(context: Context) {
        prefs(context).edit {
            putBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, true)
            putBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, true)
            putBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, true)
            putBoolean(SHOULD_SHOW_ADVENTURER_TUTORIAL, true)
        }
    }

    /**
     * Writes explicit true for every key instead of clearing the file; since every getter defaults
     * to true, later reads give the same result either way.
     */
    fun logout(context: Context) {
        prefs(context).edit {
            putBoolean(EVENTS_NOTIFICATION, true)
            putBoolean(ARTICLES_NOTIFICATION, true)
            putBoolean(QUESTIONNAIRES_NOTIFICATION, true)
            putBoolean(PROBLEMS_NOTIFICATION, true)
            putBoolean(PUBLICATIONS_NOTIFICATION, true)
            putBoolean(TRAFFIC_NOTIFICATION, true)
            putBoolean(SHOULD_SHOW_PROBLEMS_TUTORIAL, true)
            putBoolean(SHOULD_SHOW_MUNICIPALITY_TV_WARNING, true)
            putBoolean(SHOULD_SHOW_PHONE_NUMBER_DIALOG, true)
            putBoolean(SHOULD_SHOW_ADVENTURER_TUTORIAL, true)
        }
    }
}
