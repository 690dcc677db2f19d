// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessaging (Firebase is not served
// here): the token is made from the installation id, topic calls succeed and are remembered.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import java.util.Collections

class FirebaseMessaging private constructor() {

    internal val topics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    val token: Task<String>
        get() = Tasks.forResult("token-" + FirebaseInstallations.getInstance().installationId())

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
