// Stand-in for Google Sign-In's SignInHubActivity (play-services-auth is not served here): the
// screen the sign-in intent opens. It ends at once: with the account whose e-mail address the
// system property "google.account" names (its id token is the address too), or, when none is
// given, with RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = System.getProperty("google.account")
        if (email == null) {
            setResult(RESULT_CANCELED)
        } else {
            // zaa is the served GoogleSignInAccount's factory (id, idToken, email, displayName,
            // givenName, familyName, photoUrl, expiry in epoch seconds, obfuscated id, granted scopes).
            val expiry = System.currentTimeMillis() / 1000 + 3600
            val account = GoogleSignInAccount.zaa(email, email, email, null, null, null, null, expiry, email, emptySet<Scope>())
            setResult(RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        }
        finish()
    }
}
