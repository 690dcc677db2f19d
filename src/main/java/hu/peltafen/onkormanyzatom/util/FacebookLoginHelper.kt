/*
 * Runs one Facebook login at a time from an Activity or Fragment and delivers the outcome as a
 * Result<AccessToken> to a single stored callback. startLogin registers this object with the login
 * manager through its CallbackManager and requests public_profile and email. The host must forward
 * its onActivityResult here so the CallbackManager can dispatch onSuccess, onCancel or onError.
 * Each outcome passes through invokeCallback, which unregisters, clears the stored callback and
 * then calls it, so another login can start afterwards. Failures carry a FacebookLoginException
 * with a numeric code.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginHelper : FacebookCallback<LoginResult> {

    // Either an Activity or a Fragment that starts the login flow
    private val host: Any

    constructor(host: Fragment) {
        this.host = host
    }

    constructor(host: Activity) {
        this.host = host
    }

    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val loginManager: LoginManager by lazy { LoginManager.getInstance() }

    private var callback: ((Result<AccessToken>) -> Unit)? = null

    fun startLogin(callback: (Result<AccessToken>) -> Unit) {
        // While a login is pending, further calls return at once and their callbacks are never
        // invoked.
        if (this.callback != null)
            return

        this.callback = callback
        loginManager.registerCallback(callbackManager, this)
        // Picks the logIn overload that matches the host's runtime type.
        when (host) {
            is Activity -> loginManager.logIn(host, mutableListOf("public_profile", "email"))
            is Fragment -> loginManager.logIn(host, mutableListOf("public_profile", "email"))
            else -> this.callback = null
        }
    }

    override fun onSuccess(result: LoginResult) {
        val accessToken = result.accessToken
        // Fails only when both permissions were declined; declining just email, for example, still
        // reaches the success branch.
        if (accessToken.declinedPermissions.contains("email") && accessToken.declinedPermissions.contains("public_profile"))
            invokeCallback(Result.failure(
                FacebookLoginException(
                    FacebookLoginException.MISSING_PERMISSIONS,
                    "User did not grant 'email' or 'public_profile' permission"
                )
            ))
        else {
            // Logs the SDK session out before handing the token object to the callback.
            loginManager.logOut()
            invokeCallback(Result.success(accessToken))
        }
    }

    override fun onCancel() =
        invokeCallback(Result.failure(
            FacebookLoginException(
                FacebookLoginException.CANCELED,
                "Facebook login request canceled"
            )
        ))

    override fun onError(error: FacebookException) =
        invokeCallback(Result.failure(
            FacebookLoginException(
                FacebookLoginException.LOGIN_ERROR,
                error.message
            )
        ))

    /**
     * Returns whether the CallbackManager handled this result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbackManager.onActivityResult(requestCode, resultCode, data)


    private fun invokeCallback(result: Result<AccessToken>) {
        loginManager.unregisterCallback(callbackManager)
        // The callback is cleared before it runs, so it may call startLogin again from inside.
        val c = callback
        callback = null
        c?.invoke(result)
    }

    class FacebookLoginException(
        @FacebookLoginErrorCode val code: Int,
        message: String? = null): RuntimeException(message ?: "") {

        @Retention(AnnotationRetention.RUNTIME)
        annotation class FacebookLoginErrorCode

        companion object ErrorCodes {

            /**
             * Codes are 0 for CANCELED, 1 for LOGIN_ERROR and 2 for MISSING_PERMISSIONS, each one
             * above the previous.
             */
            const val CANCELED = 0

            const val LOGIN_ERROR = CANCELED + 1

            const val MISSING_PERMISSIONS = LOGIN_ERROR + 1

        }
    }

}
