// Stand-in for Firebase's com.google.firebase.installations.FirebaseInstallations (Firebase is not
// served here): the installation id is a random UUID made once and kept in the app's preferences.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstallations private constructor(private val app: FirebaseApp) {

    val id: Task<String>
        get() = Tasks.forResult(installationId())

    @Synchronized
    internal fun installationId(): String {
        val prefs = app.applicationContext.getSharedPreferences(PREFS, 0)
        return prefs.getString(KEY_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }
    }

    companion object {
        private const val PREFS = "com.google.firebase.installations"
        private const val KEY_ID = "fid"
        private var instance: FirebaseInstallations? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseInstallations =
            instance ?: FirebaseInstallations(FirebaseApp.getInstance()).also { instance = it }
    }
}
