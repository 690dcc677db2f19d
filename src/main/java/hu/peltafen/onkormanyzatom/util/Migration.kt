/*
 * Runs one-time upgrade steps, using a private shared-preferences file to remember the last
 * applied build and web-service versions. migrate first checks needDataMigration, which wipes
 * cached images and realm-named files and then stores the current build version. It then checks
 * needWsMigration, which signs the user out everywhere before storing the current service version.
 * Because stored values are compared to the constants, each step repeats only while its check
 * still holds. wasLoggedInBeforeMigration separately reads another database to tell whether a user
 * row existed.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.edit
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import java.io.File

object Migration {

    private const val MIGRATION_UTIL_PREFS = "migration_prefs"

    private const val LAST_WS_VERSION = "last_ws_version"
    private const val LAST_BUILD_VERSION = "last_build_version"
    private const val CURRENT_BUILD_VERSION = 1
    private const val CURRENT_WS_VERSION = "v2.4"
    /**
     * Selects the branch in needDataMigration; "iikerulet" matches none, so data migration is
     * never needed with this value.
     */
    private const val MUNICIPALITY = "iikerulet"

    /**
     * Defaults to 1 when nothing is stored; refreshBuildVersion writes CURRENT_BUILD_VERSION back.
     */
    @Suppress("SameParameterValue")
    private fun getLastLoginDbVersion(context: Context) =
        context.getSharedPreferences(MIGRATION_UTIL_PREFS, Context.MODE_PRIVATE).getInt(LAST_BUILD_VERSION, 1)

    /**
     * Yields an empty string when no service version was ever stored, which needWsMigration treats
     * as a first run.
     */
    private fun getLastWsVersion(context: Context) =
        context.getSharedPreferences(MIGRATION_UTIL_PREFS, Context.MODE_PRIVATE).getString(LAST_WS_VERSION, "")!!

    private fun refreshWsVersion(context: Context) {
        context.getSharedPreferences(MIGRATION_UTIL_PREFS, Context.MODE_PRIVATE).edit {
            putString(LAST_WS_VERSION, CURRENT_WS_VERSION)
        }
    }

    @Suppress("SameParameterValue")
    private fun refreshBuildVersion(context: Context) {
        context.getSharedPreferences(MIGRATION_UTIL_PREFS, Context.MODE_PRIVATE).edit {
            putInt(LAST_BUILD_VERSION, CURRENT_BUILD_VERSION)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun needWsMigration(context: Context): Boolean {
        val lastWsVersion = getLastWsVersion(context)
        // On a first run the current version is saved and false returned, so a fresh install is
        // not signed out; afterwards any stored value other than "v2.4" triggers migration.
        return if (lastWsVersion.isEmpty()) {
            refreshWsVersion(context)
            false
        } else
            lastWsVersion != CURRENT_WS_VERSION
    }

    fun wasLoggedInBeforeMigration(context: Context): Boolean {
        // The database list is checked first so no open is attempted on a missing file; any
        // failure while opening or querying yields false.
        return if (!context.databaseList().contains("self_government_database"))
            false
        else
            runCatching {
                val path = context.getDatabasePath("self_government_database").path
                SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.query("user_data", limit = "1")
                        .use { cursor ->
                            cursor.count > 0
                        }
                }
            }.getOrDefault(false)
    }

    fun needDataMigration(context: Context): Boolean {
        // Each branch rechecks the constant it matched; for example "kispest" needs migration
        // while the stored build version is below 20, and the last three named branches return
        // true whatever is stored.
        return when (MUNICIPALITY) {
            "abony" -> MUNICIPALITY == "abony" && getLastLoginDbVersion(context) < 14

            "kispest" -> MUNICIPALITY == "kispest" && getLastLoginDbVersion(context) < 20

            "pilisvorosvar" -> MUNICIPALITY == "pilisvorosvar" && getLastLoginDbVersion(context) < 15

            "pesterzsebet" -> MUNICIPALITY == "pesterzsebet" && getLastLoginDbVersion(context) < 17

            "oroszlany" -> MUNICIPALITY == "oroszlany"

            "babolna" -> MUNICIPALITY == "babolna"

            "almasfuzito" -> MUNICIPALITY == "almasfuzito"

            else -> {
                false
            }
        }
    }

    /**
     * Calls are serialized, so a second caller reads the versions the first one stored.
     */
    @Synchronized
    fun migrate(context: Context) {

        if (needDataMigration(context)) {
            deleteImagesDir(context)
            deleteRealmFiles(context)

            // Stored only after the deletions, which swallow their own errors.
            refreshBuildVersion(context)
        }

        if (needWsMigration(context)) {
            migrateWs(context)
            // Must come after migrateWs, which still reads the previous stored value to decide on
            // resubscribing.
            refreshWsVersion(context)
        }

    }

    private fun deleteImagesDir(context: Context) {
        // A deletion failure is ignored; the stored image configuration is cleared either way.
        runCatching {
            File(context.filesDir, "images")
                .deleteRecursively()
        }

        ConfigDBHelper.setImages(null)
    }

    private fun deleteRealmFiles(context: Context) {
        // Matches "realm" case-insensitively; a null listing deletes nothing, and each entry fails
        // on its own.
        context.filesDir.listFiles { _, name -> name.contains("realm", true) }?.forEach {
            runCatching {
                if (it.isDirectory)
                    it.deleteRecursively()
                else
                    it.delete()
            }
        }
    }

    private fun migrateWs(context: Context) {
        // Signs out of Facebook, Google and the local user, and clears notification and dashboard
        // preferences.
        LoginManager.getInstance().logOut()

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        GoogleSignIn.getClient(context, gso).signOut()

        UserDBHelper.logOut()
        NotificationPreferences.logout(context)
        DashboardPreferences.logout(context)

        // Only when the previous value starts with "mobile-ws": resubscribes to all seven topics,
        // using the development set in debug builds, and turns every notification category on.
        if (getLastWsVersion(context).startsWith("mobile-ws")) {
            if (BuildConfig.DEBUG) {
                MessagingManager.changeSubscription(MessagingManager.TOPIC_EVERYONE_DEV, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_ARTICLES_DEV, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_EVENTS_DEV, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_PROBLEMS_DEV, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_QUESTIONNAIRES_DEV, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_PUBLICATIONS_DEV, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_TRAFFIC_DEV, true)
            } else {
                MessagingManager.changeSubscription(MessagingManager.TOPIC_EVERYONE, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_ARTICLES, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_EVENTS, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_PROBLEMS, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_QUESTIONNAIRES, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_PUBLICATIONS, true)
                MessagingManager.changeSubscription(MessagingManager.TOPIC_TRAFFIC, true)
            }

            NotificationPreferences.changeNotificationSettings(context) {
                articles = true
                events = true
                problems = true
                questionnaires = true
                publications = true
                trafficInfo = true
            }
        }
    }
}
