// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient
// (play-services-auth is not served here): its sign-in intent opens the stand-in hub activity,
// which ends with the account a run gives it or as cancelled; signing out succeeds at once.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") options: GoogleSignInOptions
) {
    val signInIntent: Intent
        get() = Intent(context, SignInHubActivity::class.java)

    fun signOut(): Task<Void> = Tasks.forResult(null)
}
