// Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase is not served here): holds the
// application context, set by initializeApp or at start by the stand-in FirebaseInitProvider.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? =
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }

        /** Throws IllegalStateException before initializeApp. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp =
            checkNotNull(instance) { "Default FirebaseApp is not initialized in this process." }
    }
}
