/*
 * Fills the signup params with data stored in UserDBHelper, runs the email signup call, and passes
 * exactly one Result to listener through onUI.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.EmailSignupParams
import hu.peltafen.onkormanyzatom.util.getAuthService
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

internal suspend fun AcceptStatementsViewModel.emailSignupRequest(
    params: EmailSignupParams,
    listener: (Result<*>) -> Unit
) {
    UserDBHelper.getUserTypes()?.let { params.userTypeIds = it }
    params.notificationPlaces = UserDBHelper.getNotificationPlaces()
    params.publicUtilityOrganizationIds = UserDBHelper.getUtilityOrganizations()
    val call = getAuthService().emailSignup(params)
    // execute runs the call synchronously, and runCatching turns a thrown error, such as a network
    // failure, into a failed Result.
    val response = runCatching { call.execute() }
    if (response.isFailure) {
        onUI { listener(response) }
        return
    }
    val httpResponse = response.getOrThrow()
    // A non-2xx status becomes an HttpException failure; otherwise the body, which may be null, is
    // the success value.
    if (!httpResponse.isSuccessful) onUI {
        listener(Result.failure<Any?>(HttpException(httpResponse)))
    } else onUI { listener(Result.success(httpResponse.body())) }
}
