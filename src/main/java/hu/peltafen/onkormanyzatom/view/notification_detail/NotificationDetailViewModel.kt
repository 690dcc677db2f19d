package hu.peltafen.onkormanyzatom.view.notification_detail

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.UpdateNotificationParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class NotificationDetailViewModel : ViewModel() {

    /**
     * Sends UpdateNotificationParams(true) for the given notification id off the UI thread through
     * onDefault; no result is reported back, so callers get no feedback.
     */
    fun updateNotification(id: Long) {
        onDefault {
            if (!UserDBHelper.isLoggedIn()) {
                return@onDefault
            }
            val call = Executor.notificationService.updateNotification(id, UpdateNotificationParams(true))
            // An unsuccessful HTTP response is turned into an HttpException
            val response = runCatching { call.execute() }.mapCatching {
                if (it.isSuccessful) it.body() else throw HttpException(it)
            }
            // A success yields no exception, and a non-HTTP failure such as an IO error fails the
            // cast, so both end here without any retry.
            val error = (response.exceptionOrNull() as? HttpException)?.let {
                getError(it)
            } ?: return@onDefault
            // Only error codes 20006 and 401 lead to a token refresh; every other HTTP error is
            // dropped.
            if (error.code != 20006 && error.code != 401) {
                return@onDefault
            }
            // Expired or invalid token: refresh it, then retry the original request
            val tokenResult = runCatching {
                Executor.authService.refreshToken(RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: "")).execute()
            }.mapCatching {
                if (it.isSuccessful) it.body() else throw HttpException(it)
            }
            if (tokenResult.isSuccess) {
                // The refreshed tokens are stored through UserDBHelper.onTokenRefreshed inside
                // onUI, while the retry below carries on in the background block.
                onUI {
                    tokenResult.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) }
                }
            }
            if (tokenResult.isFailure) {
                return@onDefault
            }
            // clone() is required because a Retrofit Call can be executed only once; the retry's
            // outcome, including any exception, is ignored.
            runCatching { call.clone().execute() }
        }
    }
}
