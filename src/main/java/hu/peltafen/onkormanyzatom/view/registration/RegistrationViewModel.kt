/*
 * Holds the registration form as data-binding observables and sends an email signup, adding
 * locally stored user types, notification places and utility organizations before calling the auth
 * service.
 */
package hu.peltafen.onkormanyzatom.view.registration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.EmailSignupParams
import hu.peltafen.onkormanyzatom.util.authService
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class RegistrationViewModel: ViewModel() {

    /**
     * Sentinel birth date: while birthDate still holds it, createSignupParams uses the constructor
     * without a birth date.
     */
    private val defaultBirth = 315536461L

    val email = ObservableField<String>()
    val password = ObservableField<String>()
    val passwordAgain = ObservableField<String>()
    val name = ObservableField<String>()
    val birthDate = ObservableLong(defaultBirth)
    val maleChecked = ObservableBoolean(false)
    val femaleChecked = ObservableBoolean(false)
    val birthEnabled = ObservableBoolean(false)

    fun createSignupParams(): EmailSignupParams {
        // The !! reads throw NullPointerException if email, name or password was never set.
        return if(birthDate.get()!= defaultBirth) EmailSignupParams(email()!!, name()!!, password()!!, birthDate.get())
        else EmailSignupParams(email()!!, name()!!, password()!!)
    }

    fun signupWithEmail(params: EmailSignupParams, listener: (Result<Any?>) -> Unit) {
        onDefault {
            // A null result keeps whatever userTypeIds params already had.
            UserDBHelper.getUserTypes()?.let { params.userTypeIds = it }
            params.notificationPlaces = UserDBHelper.getNotificationPlaces()
            params.publicUtilityOrganizationIds = UserDBHelper.getUtilityOrganizations()
            val call = authService.emailSignup(params)
            // execute blocks, and runCatching turns any thrown exception, such as an IOException,
            // into a failure.
            val result = kotlin.runCatching(call::execute)
            result.onFailure {
                onUI {
                    listener(Result.failure(it))
                }
            }
            result.onSuccess { response ->
                if(!response.isSuccessful)
                    onUI { listener(Result.failure(HttpException(response))) }
                else
                    onUI { listener(Result.success(response.body())) }
            }
        }
    }

}
