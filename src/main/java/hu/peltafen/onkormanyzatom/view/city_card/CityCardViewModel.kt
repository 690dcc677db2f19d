package hu.peltafen.onkormanyzatom.view.city_card

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.data.service.CardRedemption
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException
import retrofit2.Response

class CityCardViewModel : ViewModel() {
    /**
     * The listener is invoked exactly once, always on the UI thread, with at most one retry.
     */
    fun getDataByQr(qrCode: String, listener: (Result<RedeemCardData>) -> Unit){
        onDefault {
            val call = Executor.cityCardService.getDataByQr(CardRedemption(qrCode))
            val result = runCatching { call.execute() }.toBodyResult()
            // Only an HttpException yields an error here; a network or parsing failure leaves it
            // null and reaches the last branch as a failed result.
            val error = (result.exceptionOrNull() as? HttpException)?.getError()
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
                    onUI { tokenResult.getOrNull()?.let { UserDBHelper.saveAuthData(it) } }
                }
                if(tokenResult.isFailure) {
                    // When the refresh fails, the caller gets the original request's error, not
                    // the refresh error.
                    onUI { listener.invoke(Result.failure(error)) }
                } else {
                    // A Retrofit Call can be executed only once, so the retry runs a clone of the
                    // first request.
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
}
