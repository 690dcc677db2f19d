/*
 * Runs a Google sign-in from a fragment and reports one Result to a caller-supplied callback.
 * startLogin stores the callback and launches the sign-in intent through a launcher registered at
 * construction, whose result goes to handleGoogleLogin. On the first resolvable ApiException it
 * starts a resolution on the host activity. The host must forward onActivityResult so that a
 * successful resolution restarts the login once. invokeCallback clears the shared callback and
 * resolution flag, ending the flow.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R

class GoogleLoginHelper(private val fragment: Fragment) {
    /**
     * registerForActivityResult must run during fragment initialization, so this helper has to be
     * constructed before the fragment is created.
     */
    private val googleLoginContract: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            handleGoogleLogin(GoogleSignIn.getSignedInAccountFromIntent(it.data))
        }

    private val context: Context
        get() = fragment.requireContext()
    private var callback: ((Result<GoogleSignInAccount>) -> Unit)? = null
    private var resolutionDone = false

    fun startLogin(callback: (Result<GoogleSignInAccount>) -> Unit) {
        // While a login is pending, further calls are ignored and their callbacks never invoked.
        if (this.callback != null) {
            return
        }

        this.callback = callback
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestProfile()
            .requestIdToken(fragment.getString(R.string.oauth_web_client_id))
            .build()
        val client = GoogleSignIn.getClient(context, gso)
        googleLoginContract.launch(client.signInIntent)
    }

    private fun handleGoogleLogin(task: Task<GoogleSignInAccount>) {
        task.runCatching {
            // getResult throws the task's ApiException on failure, so runCatching routes it to
            // onFailure.
            getResult(ApiException::class.java)
        }.onFailure { throwable ->
            throwable as ApiException
            if (BuildConfig.DEBUG) Log.e("Google sign in", "failed: ${throwable.status}", throwable)
            // After one resolution attempt, a further failure is reported instead of resolved
            // again, which prevents an endless resolution loop.
            if (resolutionDone) {
                invokeCallback(Result.failure(throwable))
            } else {
                if (throwable is ResolvableApiException) {
                    // This result returns through the activity's onActivityResult, not the
                    // registered launcher, which is why onActivityResult exists.
                    throwable.startResolutionForResult(
                        fragment.requireActivity(),
                        GOOGLE_SIGN_IN_RESOLUTION_CODE
                    )
                } else {
                    invokeCallback(Result.failure(throwable))
                }
            }
        }.onSuccess { account ->
            GoogleSignIn.getClient(
                context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            ).signOut()
            // The signOut above is not awaited; the account already obtained is still passed to
            // the callback.
            invokeCallback(Result.success(account))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GOOGLE_SIGN_IN_RESOLUTION_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Set before restarting so a second failure in handleGoogleLogin is reported
                    // rather than resolved again.
                    resolutionDone = true
                    callback?.let {
                        // Cleared first so the guard in startLogin lets the restart through with
                        // the same callback.
                        callback = null
                        startLogin(it)
                    }
                } else {
                    // Any result code other than RESULT_OK is reported as a CANCELED ApiException.
                    invokeCallback(Result.failure(ApiException(Status(CommonStatusCodes.CANCELED))))
                }
            }
        }
    }

    private fun invokeCallback(result: Result<GoogleSignInAccount>) {
        // State is reset before invoking, so the callback may safely call startLogin again.
        val callbackCopy = callback
        callback = null
        resolutionDone = false
        callbackCopy?.invoke(result)
    }

    private companion object {
        const val REGISTRY_KEY = "google_login_registry_key"
        private const val GOOGLE_SIGN_IN_RESOLUTION_CODE = 642104
    }
}
