// Stand-in for Google Sign-In's SignInHubActivity (play-services-auth is not served here): the
// screen the sign-in intent opens; it ends at once with RESULT_CANCELED.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.os.Bundle

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
