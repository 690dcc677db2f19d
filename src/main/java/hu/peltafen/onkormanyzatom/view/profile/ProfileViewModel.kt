/*
 * Runs three account requests (password change, logout and user deletion) as blocking Retrofit
 * calls inside onDefault, and hands each outcome to a caller-supplied listener through onUI. Each
 * method executes its call and turns a non-2xx response into an HttpException. It then reads a
 * server error code from that exception with getError. Codes 20006 and 401 trigger one token
 * refresh through Executor.authService, using the stored refresh token and the device id. The new
 * tokens go to UserDBHelper.onTokenRefreshed, and a clone of the original call is executed once.
 * The view model holds no state of its own.
 */
package hu.peltafen.onkormanyzatom.view.profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.ChangePasswordParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getAuthService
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
            // The call object is kept so the identical request can be repeated after a token
            // refresh.
            val call = getUserService().changePassword(params)
            val requestResult = runCatching { call.execute() }
            // Merges the two ways to fail into one Result: a thrown exception stays as it is, a
            // non-2xx response becomes HttpException, and a 2xx response becomes success with its
            // body, which may be null.
            val originalResult: Result<Any?> = requestResult.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) Result.success(response.body())
                    else Result.failure(HttpException(response))
                },
                onFailure = { Result.failure(it) }
            )
            // Only HttpExceptions are inspected, so a success, a network exception, or an HTTP
            // error for which getError yields null all leave error null.
            val error = (originalResult.exceptionOrNull() as? HttpException)?.getError()
            if (error == null) {
                // With no server error code, the unchanged result goes to the listener, whether it
                // is a success or a failure.
                onUI { listener(originalResult) }
                return@onDefault
            }
            // Expired token => Refresh Token and try again
            if (error.code == 20006 || error.code == 401) {
                // A missing stored refresh token does not stop the refresh request from being
                // sent.
                val refreshToken = UserDBHelper.refreshToken ?: ""
                // Refresh call
                val refreshResult = runCatching {
                    Executor.authService.refreshToken(RefreshTokenParams(getDeviceId(), refreshToken))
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
                    // A successful refresh with a null body stores nothing, yet the retry below
                    // still runs.
                    onUI { tokenResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }
                }
                if(tokenResult.isFailure) {
                    // A failed refresh reports the original password-change error, not the refresh
                    // failure.
                    onUI { listener(Result.failure(error)) }
                    return@onDefault
                }
                // Try with new token; an executed call has to be cloned before it can run again
                val result = runCatching { call.clone().execute() }
                val response = result.getOrNull()
                // The request is retried only once: a second 401 here is reported as an
                // HttpException instead of starting another refresh.
                if (response == null || !response.isSuccessful) {
                    // If execute threw, that exception is reported; otherwise the non-2xx response
                    // is wrapped.
                    val error = result.exceptionOrNull() ?: HttpException(response)
                    onUI { listener(Result.failure(error)) }
                    return@onDefault
                }
                onUI { listener(Result.success(response.body())) }
            } else {
                // Any other server code, for example 400, is reported at once without a refresh or
                // retry.
                onUI { listener(Result.failure(error)) }
            }
        }
    }

    // Logs out in the background. On an expired session (20006 or 401) the token is
    // refreshed and the request is sent once more; the result goes to the listener on the UI thread.
    fun logout(listener: (Result<Any?>) -> Unit) {
        onDefault {
            val call = getAuthService().logout()
            // mapCatching throws HttpException for a non-2xx response, so both transport and HTTP
            // failures end up as one failed Result.
            val result = runCatching { call.execute() }
                .mapCatching { resp -> if (resp.isSuccessful) resp.body() else throw HttpException(resp) }
            result.exceptionOrNull()?.let { e ->
                val error = (e as? HttpException)?.getError()
                // A null error (a network exception, or an HTTP error getError cannot read) falls
                // to the else branch, which reports the raw exception e.
                when (error?.code) {
                    20006, 401 -> {
                        val tokenResult = runCatching { Executor.authService.refreshToken(RefreshTokenParams(getDeviceId(), UserDBHelper.refreshToken ?: "")).execute() }
                            .mapCatching { resp -> if (resp.isSuccessful) resp.body() else throw HttpException(resp) }
                        // As in the other methods, a null refresh body stores nothing but does not
                        // stop the retry.
                        if (tokenResult.isSuccess) onUI { tokenResult.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
                        tokenResult.exceptionOrNull()?.let {
                            // Refresh failure reports the logout error, or e when no server error
                            // was parsed, rather than the refresh exception.
                            onUI { listener(Result.failure(error ?: e)) }
                            return@onDefault
                        }

                        // A thrown exception on the retry is reported directly; a non-2xx retry
                        // response is wrapped below.
                        val clonedResult = runCatching { call.clone().execute() }
                        clonedResult.exceptionOrNull()?.let {
                            onUI { listener(Result.failure(it)) }
                            return@onDefault
                        }

                        // getOrThrow cannot throw here, because the failure case has already
                        // returned.
                        val resp = clonedResult.getOrThrow()
                        if (!resp.isSuccessful) onUI { listener(Result.failure(HttpException(resp))) }
                        else onUI { listener(Result.success(resp.body())) }
                    }
                    else -> {
                        onUI { listener(Result.failure(error ?: e)) }
                        return@onDefault
                    }
                }
                // Every branch above has already called the listener; without this return, the
                // final listener call below would report the same failure a second time.
                return@onDefault
            }
            // Reached only when the first logout request succeeded, so the listener gets its body.
            onUI { listener(result) }
        }
    }

    fun deleteProfile(listener: (Result<Any?>) -> Unit){
        onDefault {
            // This follows the same refresh-and-retry path as changePassword, applied to the
            // user-deletion request.
            val call = getUserService().deleteUser()
            val responseResult = kotlin.runCatching { call.execute() }

            // A hívás eredménye: sikeres válasznál a törzs, egyébként a hiba
            val originalResult: Result<Any?> = responseResult.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        Result.success(response.body())
                    } else {
                        Result.failure(HttpException(response))
                    }
                },
                onFailure = { exception -> Result.failure(exception) }
            )

            // getError is applied only to HttpExceptions, so network exceptions pass through with
            // a null error.
            val error = (originalResult.exceptionOrNull() as? HttpException)?.let { getError(it) }

            if (error == null) {
                // Ha nincs értelmezhető szerverhiba, vidd vissza az eredményt a hívóhoz
                onUI { listener(originalResult) }
                return@onDefault
            }

            // Worked case: code 401 continues to the refresh, while code 404 returns here with the
            // parsed error.
            if (error.code != 20006 && error.code != 401) {
                // Ha nem token hiba, vidd vissza az eredeti hibát a hívóhoz
                onUI { listener(Result.failure(error)) }
                return@onDefault
            }

            // Hiba: Token lejárt, próbáljuk meg frissíteni
            val refreshParam = RefreshTokenParams(
                deviceId = getDeviceId(),
                refreshToken = UserDBHelper.refreshToken ?: ""
            )

            // The refresh runs synchronously in the same onDefault block, so the retry below
            // starts only after it has answered.
            val refreshResponseResult =
                kotlin.runCatching { Executor.authService.refreshToken(refreshParam).execute() }

            val tokenResult = refreshResponseResult.fold(
                onSuccess = { refreshResponse ->
                    if (refreshResponse.isSuccessful) {
                        Result.success(refreshResponse.body())
                    } else {
                        Result.failure(HttpException(refreshResponse))
                    }
                },
                onFailure = { exception -> Result.failure(exception) }
            )

            if (tokenResult.isSuccess) {
                // Az új tokenek elmentése
                onUI { tokenResult.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
            }

            if (tokenResult.isFailure) {
                // Hiba volt a frissítés során, vidd vissza a hibát a hívóhoz
                onUI { listener(Result.failure(error)) }
                return@onDefault
            }

            // Egy már lefutott hívás nem indítható újra, ezért a másolatát futtatjuk
            val retryResponseResult =
                kotlin.runCatching { call.clone().execute() }

            // The retry outcome is reported as it stands; a second token error is not refreshed
            // again.
            retryResponseResult.fold(
                onSuccess = { retryResponse ->
                    if (retryResponse.isSuccessful) {
                        onUI {
                            listener(
                                Result.success(
                                    retryResponse.body()
                                )
                            )
                        }
                        return@onDefault
                    } else {
                        onUI {
                            listener(
                                Result.failure(
                                    HttpException(
                                        retryResponse
                                    )
                                )
                            )
                        }
                        return@onDefault
                    }
                },
                onFailure = { exception ->
                    onUI {
                        listener(
                            Result.failure(
                                exception
                            )
                        )
                    }
                    return@onDefault
                }
            )
        }
    }
}
