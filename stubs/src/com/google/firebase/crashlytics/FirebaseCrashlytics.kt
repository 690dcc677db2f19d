// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not
// served here): crash reporting does nothing.
package com.google.firebase.crashlytics

/**
 * Ignores everything; the real one reports keys, logs and exceptions.
 */
class FirebaseCrashlytics private constructor() {

    fun setCustomKey(key: String, value: String?) {}

    fun setCustomKey(key: String, value: Boolean) {}

    fun setCustomKey(key: String, value: Int) {}

    fun setCustomKey(key: String, value: Long) {}

    fun setCustomKey(key: String, value: Float) {}

    fun setCustomKey(key: String, value: Double) {}

    fun recordException(throwable: Throwable) {}

    fun log(message: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
