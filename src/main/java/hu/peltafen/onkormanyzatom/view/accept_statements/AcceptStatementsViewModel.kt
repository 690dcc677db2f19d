/*
 * Exposes one method per signup route (email, Facebook and Google), and each hands its params and
 * listener to the matching request function inside onDefault. Only the email route leaves the
 * result untyped, so its listener can check success or failure but receives no LoginResponse.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.EmailSignupParams
import hu.peltafen.onkormanyzatom.data.service.FacebookAuthParams
import hu.peltafen.onkormanyzatom.data.service.GoogleAuthParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.util.onDefault

/**
 * Each signup runs its blocking request in the background; the listener gets the result on the UI
 * thread.
 */
class AcceptStatementsViewModel : ViewModel() {

    fun signupWithEmail(params: EmailSignupParams, listener: (Result<*>) -> Unit) {
        onDefault { emailSignupRequest(params, listener) }
    }

    fun signupWithFacebook(params: FacebookAuthParams, listener: (Result<LoginResponse>) -> Unit) {
        onDefault { facebookSignupRequest(params, listener) }
    }

    fun signupWithGoogle(params: GoogleAuthParams, listener: (Result<LoginResponse>) -> Unit) {
        onDefault { googleSignupRequest(params, listener) }
    }
}
