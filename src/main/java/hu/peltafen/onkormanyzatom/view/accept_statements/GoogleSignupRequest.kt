/*
 * Builds a Google signup request from the caller's params plus user types, notification places and
 * utility organizations read from UserDBHelper, then calls listener once through onUI with a
 * failure or the response body.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.GoogleAuthParams
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.util.getAuthService
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

internal suspend fun AcceptStatementsViewModel.googleSignupRequest(
    params: GoogleAuthParams,
    listener: (Result<LoginResponse>) -> Unit
) {
    // A null result from getUserTypes leaves params.userTypeIds as the caller set it.
    UserDBHelper.getUserTypes()?.let { params.userTypeIds = it }
    params.notificationPlaces = UserDBHelper.getNotificationPlaces()
    params.publicUtilityOrganizationIds = UserDBHelper.getUtilityOrganizations()
    val call = getAuthService().googleSignup(params)
    // Call.execute blocks until the reply arrives; runCatching catches what it throws so the error
    // can be reported instead of escaping.
    val response = runCatching { call.execute() }
    val error = response.exceptionOrNull()
    if (error != null) {
        onUI { listener(Result.failure(error)) }
        return
    }
    val httpResponse = response.getOrThrow()
    // An unsuccessful status is reported as an HttpException, which carries the HTTP response.
    if (!httpResponse.isSuccessful) onUI {
        listener(Result.failure(HttpException(httpResponse)))
    } else onUI {
        // The body is passed on as-is, even when it is null
        @Suppress("UNCHECKED_CAST")
        listener(Result.success(httpResponse.body()) as Result<LoginResponse>)
    }
}
