/*
 * Holds the login form's email and password as observable fields and runs the sign-in request with
 * them and the device ID. Every outcome reaches the caller as a Result through onUI.
 */
package hu.peltafen.onkormanyzatom.view.login

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.util.getAuthService
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class LoginViewModel : ViewModel() {
    val email = ObservableField("")
    val password = ObservableField("")

    /**
     * The cast is unchecked because body() is nullable, so the success value is not checked for
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    fun login(listener: (Result<LoginResponse>) -> Unit) {
        onDefault {
            getAuthService().emailSignin(
                EmailSigninParams(getDeviceId(), email()!!, password()!!)
            ).runCatching { execute() }
                .onFailure {
                    onUI {
                        listener(Result.failure(it))
                    }
                }.onSuccess {
                    when {
                        it.isSuccessful -> onUI {
                            listener(Result.success(it.body()) as Result<LoginResponse>)
                        }
                        else -> onUI {
                            listener(Result.failure(HttpException(it)))
                        }
                    }
                }
        }
    }
}
