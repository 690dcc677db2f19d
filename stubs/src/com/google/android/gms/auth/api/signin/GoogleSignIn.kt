// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn
// (play-services-auth is not served here): the sign-in activity's result holds the account a run
// gave it (see SignInHubActivity), or none, which reads as cancelled. GoogleSignInOptions and
// GoogleSignInAccount are the served play-services-base ones.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    /** The account the sign-in activity returned; without one, the user cancelled. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        data?.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")?.let { Tasks.forResult(it) }
            ?: Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
}
