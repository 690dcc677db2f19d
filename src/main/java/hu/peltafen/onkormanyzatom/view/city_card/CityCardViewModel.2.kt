package hu.peltafen.onkormanyzatom.view.city_card

import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.service.CardContribution
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI

import retrofit2.Call
import retrofit2.HttpException

class CityCardViewModel : ViewModel() {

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
                // A successful Void response has a null body, so the Result is cast back to
                // Result<Void>.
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

            suspend fun middleCall(): Result<BearerAuthData?> {
                val refreshTokenParams =
                    RefreshTokenParams(deviceId, UserDBHelper.getRefreshToken() ?: "")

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
                    // The new token is stored only when the refresh succeeded.
                    onUI { storeRefreshedToken(tokenResult) }
                }
                return tokenResult
            }

            suspend fun mainCall() {
                val originalCallResult = postActivateCall(call)
                // This is null when the request succeeded and also when it failed without an HTTP
                // response, such as an I/O error, so those failures reach the listener unchanged.
                val error = (originalCallResult.exceptionOrNull() as? HttpException)?.getError()
                if (error == null) {
                    onUI { listener(originalCallResult) }
                } else if (error.code == 20006 || error.code == 401) {
                    // Auth error: refresh the token, then send the same request again
                    if (middleCall().isFailure) {
                        // If the refresh fails, the listener gets the original auth error rather
                        // than the refresh error.
                        onUI { listener(Result.failure(error)) }
                    } else {
                        // A Retrofit Call can be executed only once, so the retry sends a fresh
                        // clone of the same request instead of reusing the one that was already
                        // run.
                        val retryResult = postActivateCall(call.clone())
                        // There is only one retry, and its result is reported as is, even if it is
                        // another auth error.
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
