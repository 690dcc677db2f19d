/*
 * Runs two city card requests, reading card data for a scanned QR code and setting a card's
 * contribution flag, each as a blocking Retrofit call inside onDefault, with results handed to a
 * listener inside onUI. Both follow the same path: execute the call, turn the response into a
 * Result, and check the error code parsed from an HTTP error. If that code is 20006 or 401, they
 * refresh the bearer token with the stored refresh token, save the new token inside onUI and retry
 * a clone of the original call once. Any other error, or a failed refresh, reaches the listener as
 * a failure carrying the original error.
 */
package hu.peltafen.onkormanyzatom.view.city_card

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.data.service.CardContribution
import hu.peltafen.onkormanyzatom.data.service.CardRedemption
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

class CityCardViewModel : ViewModel() {
    /**
     * Every branch below invokes the listener exactly once, always from inside onUI.
     */
    fun getDataByQr(qrCode: String, listener: (Result<RedeemCardData>) -> Unit){
        onDefault {
            val call = Executor.cityCardService.getDataByQr(CardRedemption(qrCode))
            val result = runCatching { call.execute() }.toBodyResult()
            // Only an HTTP error response can yield an error here. A network exception leaves
            // error null, so it falls to the last branch and reaches the listener unchanged as a
            // failure.
            val error = (result.exceptionOrNull() as? HttpException)?.getError()
            // For example, an error whose parsed code is 401 starts the refresh, while one whose
            // code is 403 goes straight to the listener through the next branch.
            if(error != null && (error.code == 20006 || error.code == 401)) {
                // The session has expired: refresh the token, then retry the call once
                val refreshCall = Executor.authService.refreshToken(
                    RefreshTokenParams(
                        getDeviceId(),
                        UserDBHelper.refreshToken ?: ""
                    )
                )
                val tokenResult: Result<BearerAuthData> = runCatching { refreshCall.execute() }.toBodyResult()
                if(tokenResult.isSuccess) {
                    // A successful refresh with a null body still counts as success but saves
                    // nothing, and the retry below runs anyway.
                    onUI { tokenResult.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
                }
                if(tokenResult.isFailure) {
                    // The listener gets the original request's error, not the reason the refresh
                    // failed.
                    onUI { listener.invoke(Result.failure(error)) }
                } else {
                    // A Retrofit Call can be executed only once, so the retry runs a clone. A
                    // second failure is passed on as is, with no further refresh.
                    val newResult = runCatching { call.clone().execute() }.toBodyResult()
                    onUI {
                        listener.invoke(newResult)
                    }
                }
            } else if(error != null) {
                onUI { listener.invoke(Result.failure(error)) }
                return@onDefault
            } else {
                onUI {
                    listener.invoke(result)
                }
            }
        }
    }

    // A failed call or an unsuccessful HTTP status becomes a failure, otherwise the response body is passed on
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<Response<T>>.toBodyResult(): Result<T> = fold(
        onSuccess = { if(it.isSuccessful) Result.success(it.body()) as Result<T> else Result.failure<T>(HttpException(it)) },
        onFailure = { Result.failure(it) }
    )

    // Sends a card contribution, retrying after a token refresh when the service rejects
    // the session, and reports the outcome to the listener on the UI thread.
    fun updateContribution(
        qrCode: String,
        contribution: Boolean,
        listener: (result: Result<Void>) -> Unit
    ) {
        onDefault {
            val call = Executor.cityCardService.cardContribution(
                CardContribution(qrCode, contribution)
            )

            // The body on a successful response, an HttpException on an error response
            suspend fun postActivateCall(activateCall: Call<Void>): Result<Void> {
                @Suppress("UNCHECKED_CAST")
                return kotlin.runCatching {
                    activateCall.execute()
                }.fold(
                    onSuccess = {
                        if (it.isSuccessful) {
                            Result.success(it.body())
                        } else {
                            Result.failure(HttpException(it))
                        }
                    },
                    onFailure = { Result.failure(it) }
                ) as Result<Void>
            }

            // Builds the refresh parameters from the deviceId value, whereas getDataByQr calls
            // getDeviceId(). The result is returned so mainCall can decide whether to retry.
            suspend fun middleCall(): Result<BearerAuthData?> {
                val refreshTokenParams =
                    RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: "")

                val tokenResult: Result<BearerAuthData?> =
                    kotlin.runCatching {
                        Executor.authService
                            .refreshToken(refreshTokenParams)
                            .execute()
                    }
                        .fold(
                            onSuccess = { refreshTokenApiCallResult ->
                                if (refreshTokenApiCallResult.isSuccessful) {
                                    Result.success(refreshTokenApiCallResult.body())
                                } else {
                                    Result.failure(HttpException(refreshTokenApiCallResult))
                                }
                            },
                            onFailure = { Result.failure(it) }
                        )

                if (tokenResult.isSuccess) {
                    // The new token is saved inside onUI. A null body passes isSuccess but stores
                    // nothing, and mainCall still goes on to retry.
                    onUI { tokenResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }
                }
                return tokenResult
            }

            suspend fun mainCall() {
                val originalCallResult = postActivateCall(call)
                // This is null both on success and on a non-HTTP failure, so either of those goes
                // to the listener unchanged.
                val error = (originalCallResult.exceptionOrNull() as? HttpException)?.getError()
                if (error == null) {
                    onUI { listener(originalCallResult) }
                } else if (error.code == 20006 || error.code == 401) {
                    // Auth error: refresh the token, then send the same request again
                    if (middleCall().isFailure) {
                        onUI { listener(Result.failure(error)) }
                    } else {
                        // The clone is needed because the original call has already been executed.
                        // Only this one retry is made, whatever its outcome.
                        val retryResult = postActivateCall(call.clone())
                        onUI { listener(retryResult) }
                    }
                } else {
                    onUI { listener(Result.failure(error)) }
                }
            }

            mainCall()
        }
    }
}
