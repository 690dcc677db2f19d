package hu.peltafen.onkormanyzatom.view.club_card_redeem

import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.CardContribution
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI

import retrofit2.HttpException

class ClubCardRedeemViewModel : ViewModel() {
    /**
     * The listener is called on the UI thread with the response body, which may be null.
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
                        onUI { UserDBHelper.saveAuthData(it) }
                    }.onFailure {
                        onUI {
                            listener(Result.failure(error))
                        }
                        // Leaves onDefault early, so the final also block is skipped and the
                        // listener gets only the original error, not the refresh failure.
                        return@onDefault
                    }
                    // A Retrofit Call can be executed only once, so the retry runs a clone of the
                    // same request.
                    val response = call.clone().execute()
                    if (!response.isSuccessful) {
                        throw HttpException(response)
                    }

                    return@recoverCatching response.body()
                }
                // Prefers the parsed API error and falls back to the raw throwable when the body
                // could not be parsed.
                throw error ?: throwable
            }.also {
                onUI { listener(it) }
            }
        }
    }

    /**
     * The default end is one year later in epoch seconds: 3600 * 24 * 365 = 31,536,000 seconds
     * past now.
     */
    fun setSubscription(start: Long, end: Long = (System.currentTimeMillis() / 1000) + (3600 * 24 * 365)) {
        // start and end are not used yet
        onDefault { }
    }
}
