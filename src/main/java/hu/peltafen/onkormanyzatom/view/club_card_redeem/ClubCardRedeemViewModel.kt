/*
 * Sends club card QR code requests for a discount redemption and a contribution flag update,
 * running each call on a background thread and handing the outcome to a listener on the UI thread.
 * When the server reports error 20006 or 401, the code requests new tokens with the stored refresh
 * token and the device id, stores them through UserDBHelper on the UI thread, and then repeats the
 * original call once. Both requests follow the same order: call, inspect the error, refresh,
 * retry. A failed refresh ends the flow with the original request's error.
 */
package hu.peltafen.onkormanyzatom.view.club_card_redeem

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.service.CardContribution
import hu.peltafen.onkormanyzatom.data.service.CardRedemption
import hu.peltafen.onkormanyzatom.data.service.CardRedemptionResponse
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

// Redeems a club card QR code in the background, refreshes the session when the
// token has expired, and reports the outcome on the UI thread.
class ClubCardRedeemViewModel : ViewModel() {

    /**
     * Every path calls the listener exactly once. For example, a 401 leads to a refresh, then a
     * retry whose result is passed on unchanged. A network exception has no parsed error, so it
     * reaches the listener as the raw failure.
     */
    fun discountRedemption(
        qrCode: String,
        listener: (Result<CardRedemptionResponse?>) -> Unit
    ) {
        onDefault {
            val call = Executor.cityCardService.cardRedemption(CardRedemption(qrCode))
            // A successful response may still carry a null body, so the success value is nullable.
            val result = call.executeForResult()
            val error = (result.exceptionOrNull() as? HttpException)?.getError()
            if (error == null) {
                onUI { listener(result) }
                return@onDefault
            }
            // Only an expired token (20006) or an unauthorized call (401) triggers a refresh
            if (error.code != 20006 && error.code != 401) {
                onUI { listener(Result.failure(error)) }
                return@onDefault
            }

            // Get refresh token
            val refreshToken = UserDBHelper.refreshToken ?: ""
            val params = RefreshTokenParams(deviceId, refreshToken)

            // Execute refresh token request
            val refreshResult: Result<BearerAuthData?> =
                Executor.authService.refreshToken(params).executeForResult()
            if (refreshResult.isSuccess) {
                // The new tokens are saved on the UI thread. The retry below runs right away on
                // the background thread and does not wait for that save.
                onUI { refreshResult.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
            }

            // Handle refresh token error
            if (refreshResult.isFailure) {
                // The listener gets the redemption error, not the refresh failure, so callers see
                // the same error code that triggered the refresh.
                onUI { listener(Result.failure(error)) }
                return@onDefault
            }

            // Retry the redemption with the refreshed session
            val retryResult = call.clone().executeForResult()
            onUI { listener(retryResult) }
        }
    }

    // Runs the call and maps an unsuccessful HTTP response to an HttpException failure
    private fun <T> Call<T>.executeForResult(): Result<T?> =
        runCatching { execute() }.fold(
            onSuccess = { response ->
                if (response.isSuccessful) Result.success(response.body())
                else Result.failure(HttpException(response))
            },
            onFailure = { Result.failure(it) }
        )

    /**
     * Does the same refresh and retry as discountRedemption, written as a runCatching chain in
     * which recoverCatching handles the refresh case.
     */
    fun updateContribution(qrCode: String, contribution: Boolean, listener: (Result<Void?>) -> Unit) {
        onDefault {
            val call = Executor.cityCardService.cardContribution(
                CardContribution(
                    qrCode = qrCode,
                    contribution = contribution
                )
            )
            runCatching {
                val response = call.execute()
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                // The body type is Void, so success normally carries null.
                response.body()
            }.recoverCatching { throwable ->
                val error = (throwable as? HttpException)?.getError()
                // On error 20006 or 401, refresh the token and retry the request once
                if (error != null && (error.code == 20006 || error.code == 401)) {
                    runCatching {
                        val refreshTokenResponse = Executor.authService.refreshToken(
                            RefreshTokenParams(
                                deviceId = getDeviceId(),
                                refreshToken = UserDBHelper.refreshToken ?: ""
                            )
                        )
                            .execute()
                        if (!refreshTokenResponse.isSuccessful) {
                            throw HttpException(refreshTokenResponse)
                        }
                        refreshTokenResponse.body()
                    }.onSuccess {
                        onUI { it?.let(UserDBHelper::onTokenRefreshed) }
                    }.onFailure {
                        onUI {
                            listener(Result.failure(error))
                        }
                        // This non-local return works because onFailure is inline. It skips the
                        // also block below, so the listener is not called a second time.
                        return@onDefault
                    }
                    // A failing retry throws inside recoverCatching and becomes the final failure
                    // instead of starting another refresh.
                    val response = call.clone().execute()
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }

                    return@recoverCatching response.body()
                }
                // Other errors are passed on, using the parsed error when there is one and
                // otherwise the original throwable, such as a network exception.
                throw error ?: throwable
            }.also {
                onUI { listener(it) }
            }
        }
    }

    fun setSubscription(start: Long, end: Long = (System.currentTimeMillis() / 1000) + (3600 * 24 * 365)) {
        // start and end are not used yet
        onDefault { }
    }
}
