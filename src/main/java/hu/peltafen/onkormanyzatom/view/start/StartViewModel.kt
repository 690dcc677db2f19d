/*
 * Signs a user in through the auth service by email with fixed test credentials, by Facebook or by
 * Google, and reports the outcome through a callback. Each method builds a Retrofit call from
 * Executor.authService and runs the blocking execute() inside an onDefault block. It then hands
 * exactly one Result to the listener from inside an onUI block.
 */
package hu.peltafen.onkormanyzatom.view.start

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.FacebookAuthParams
import hu.peltafen.onkormanyzatom.data.service.GoogleAuthParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class StartViewModel : ViewModel() {

    // Signs in with a fixed test account
    fun mockLogin(listener: (Result<LoginResponse?>) -> Unit) {

        onDefault {

            // The device id from getDeviceId is sent along with the credentials.
            val emailParams = EmailSigninParams(getDeviceId(), "test.account@mail.example", "PASSWORD_PLACEHOLDER")

            val call = Executor.authService.emailSignin(emailParams)

            // runCatching turns an exception from execute(), such as a network error, into a
            // failure; return@onDefault ends the block, so no second callback follows.
            runCatching { call.execute() }.onFailure { error ->
                return@onDefault onUI {
                    listener(Result.failure(error))
                }
            }.onSuccess { response ->
                if (!response.isSuccessful) {
                    // A non-2xx response, for example a 401, is wrapped in HttpException and
                    // returned early, which skips the success callback below.
                    return@onDefault onUI {
                        listener(Result.failure(HttpException(response)))
                    }
                }
                return@onDefault onUI {
                    // body() can be null even on a 2xx response, so the listener takes a nullable
                    // LoginResponse.
                    listener(Result.success(response.body()))
                }
            }
        }

    }

    fun facebookSignin(params: FacebookAuthParams, listener: (Result<LoginResponse?>) -> Unit) {

        onDefault {

            // Follows the same flow as mockLogin, with the caller's Facebook parameters in place
            // of fixed credentials.
            val call = Executor.authService.facebookSignin(params)

            runCatching { call.execute() }.onFailure { error ->
                return@onDefault onUI {
                    listener(Result.failure(error))
                }
            }.onSuccess { response ->
                if (!response.isSuccessful) {
                    return@onDefault onUI {
                        listener(Result.failure(HttpException(response)))
                    }
                }
                return@onDefault onUI {
                    listener(Result.success(response.body()))
                }
            }
        }

    }

    fun googleSignin(params: GoogleAuthParams, listener: (Result<LoginResponse?>) -> Unit) {

        onDefault {

            // Follows the same flow, using the caller's Google parameters.
            val call = Executor.authService.googleSignin(params)

            runCatching { call.execute() }.onFailure { error ->
                return@onDefault onUI {
                    listener(Result.failure(error))
                }
            }.onSuccess { response ->
                if (!response.isSuccessful) {
                    return@onDefault onUI {
                        listener(Result.failure(HttpException(response)))
                    }
                }
                return@onDefault onUI {
                    listener(Result.success(response.body()))
                }
            }
        }

    }

}
