/*
 * Holds the email for a password reset screen and sends one of two requests with it, passing the
 * outcome to a caller-supplied callback as a Result. sendRequest runs a forgottenPassword RPC
 * whose params go through migz and toRpc, and resendEmail calls authService.resetPassword. Both
 * run the blocking call inside onDefault and invoke the listener inside onUI. The nested Factory
 * builds the model by reflection, passing its string to the constructor.
 */
package hu.peltafen.onkormanyzatom.view.forgot_password

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.service.EmailParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ForgottenPassParams
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.authService
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException
import retrofit2.Response

class ForgotPasswordViewModel(email: String) : ViewModel() {
    val email = ObservableField<String>(email)

    fun sendRequest(listener: (Result<Response<RpcResponse<Boolean>>>) -> Unit) {
        // The email field must be non-null here, or the !! throws on the calling thread before any
        // request starts.
        val params = ForgottenPassParams(this.email()!!)
        val mizi = params.migz()
        // Falls back to a failure when hashing fails or the coroutine could not be started
        mizi?.let {
            onDefault {
                val result = runCatching {
                    // Only thrown exceptions become failures; an HTTP error status still arrives
                    // as a success wrapping the Response, so the listener must check it.
                    Executor.apiService.forgottenPassword(mizi.migzHash, params.toRpc("forgottenPassword", mizi.timeStamp)).execute()
                }
                onUI {
                    listener(result)
                }
            }
        } ?: listener(Result.failure(IllegalStateException("migz failed")))
    }

    fun resendEmail(listener: (Result<Any?>) ->  Unit) {
        onDefault {
            val call = authService.resetPassword(EmailParams(email()!!))
            runCatching { call.execute() }
                .onFailure {
                    onUI {
                        listener(Result.failure(it))
                    }
                }
                .onSuccess { response ->
                    if (!response.isSuccessful) onUI {
                        listener(Result.failure(HttpException(response)))
                    }
                    else onUI {
                        listener(Result.success(response.body()))
                    }
                }
        }
    }

    class Factory(val s: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            lateinit var viewmodel: T
            try {
                // Needs a constructor taking exactly one String; otherwise the reflection
                // exception is rethrown, with its stack trace printed only in debug builds.
                viewmodel = modelClass.getDeclaredConstructor(String::class.java).newInstance(s)
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) e.printStackTrace()
                throw e
            }
            return viewmodel
        }

    }

}
