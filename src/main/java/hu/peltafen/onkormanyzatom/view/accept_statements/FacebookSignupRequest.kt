/*
 * Adds stored user types, notification places and utility organizations to the Facebook auth
 * params, runs the Facebook signup call, and reports a network error, an HTTP error or the body to
 * listener through onUI.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.FacebookAuthParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.util.getAuthService
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

internal suspend fun AcceptStatementsViewModel.facebookSignupRequest(
    params: FacebookAuthParams,
    listener: (Result<LoginResponse>) -> Unit
) {
    // userTypeIds is replaced only when the database returns a value; otherwise the caller's value
    // is kept.
    UserDBHelper.getUserTypes()?.let { params.userTypeIds = it }
    params.notificationPlaces = UserDBHelper.getNotificationPlaces()
    params.publicUtilityOrganizationIds = UserDBHelper.getUtilityOrganizations()
    val call = getAuthService().facebookSignup(params)
    val response = runCatching { call.execute() }
    // The failure is wrapped in a new Result because response holds a Response, not the
    // LoginResponse type that listener expects.
    val error = response.exceptionOrNull()
    if (error != null) {
        onUI { listener(Result.failure(error)) }
        return
    }
    val httpResponse = response.getOrThrow()
    // A non-2xx reply still returns normally from execute, so it is turned into an HttpException
    // here.
    if (!httpResponse.isSuccessful) onUI {
        listener(Result.failure(HttpException(httpResponse)))
    } else onUI {
        // The body is passed on as-is, even when it is null
        @Suppress("UNCHECKED_CAST")
        listener(Result.success(httpResponse.body()) as Result<LoginResponse>)
    }
}
