package hu.peltafen.onkormanyzatom.view.profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.ChangePasswordParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getUserService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class ProfileViewModel : ViewModel() {

    /**
     * Sends the password change request. When the server reports an expired
     * token (20006 or 401) it refreshes the token and retries once before
     * reporting the result.
     */
    fun changePassword(currentPw: String, newPw: String, logoutAllDevices: Boolean, listener: (Result<Any?>) -> Unit) {
        val params = ChangePasswordParams(currentPw, newPw, logoutAllDevices)
        // First Network Call
        onDefault {
            // The call is kept so the single retry can clone the same request and parameters.
            val call = getUserService().changePassword(params)
            val requestResult = runCatching { call.execute() }
            // Non-2xx responses become HttpException failures so getError can read the server
            // error code below.
            val originalResult: Result<Any?> = requestResult.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) Result.success(response.body())
                    else Result.failure(HttpException(response))
                },
                onFailure = { Result.failure(it) }
            )
            // Only an HttpException whose error getError can read may trigger a refresh.
            // Successes, network exceptions and unreadable errors go to the listener unchanged.
            val error = (originalResult.exceptionOrNull() as? HttpException)?.getError()
            if (error == null) {
                onUI { listener(originalResult) }
                return@onDefault
            }
            // Expired token => Refresh Token and try again
            if (error.code == 20006 || error.code == 401) {
                val refreshToken = UserDBHelper.getRefreshToken() ?: ""
                // Refresh call
                val refreshResult = runCatching {
                    Executor.getAuthService().refreshToken(RefreshTokenParams(getDeviceId(), refreshToken))
                        .execute()
                }
                val tokenResult = refreshResult.fold(
                    onSuccess = { response ->
                        if (response.isSuccessful) Result.success(response.body())
                        else Result.failure(HttpException(response))
                    },
                    onFailure = { Result.failure(it) }
                )
                // Store the new token
                if (tokenResult.isSuccess) {
                    onUI { UserDBHelper.saveAuthData(tokenResult.getOrNull()) }
                }
                if(tokenResult.isFailure) {
                    // A failed refresh reports the original change-password error, not the refresh
                    // error.
                    onUI { listener(Result.failure(error)) }
                    return@onDefault
                }
                // Try with new token; an executed call has to be cloned before it can run again
                val result = runCatching { call.clone().execute() }
                val response = result.getOrNull()
                if (response == null || !response.isSuccessful) {
                    // A thrown exception takes precedence; otherwise the unsuccessful response is
                    // wrapped.
                    val error = result.exceptionOrNull() ?: HttpException(response)
                    onUI { listener(Result.failure(error)) }
                    return@onDefault
                }
                onUI { listener(Result.success(response.body())) }
            } else {
                // Error codes other than 20006 and 401 are reported without retrying.
                onUI { listener(Result.failure(error)) }
            }
        }
    }

}
