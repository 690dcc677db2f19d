package hu.peltafen.onkormanyzatom.view.notification_settings

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getNotificationService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.refreshToken
import retrofit2.HttpException
import retrofit2.Response

class NotificationSettingsViewModel : ViewModel() {

    /**
     * Loads the user's notification settings, including the retry after a token refresh
     * and the delivery of the result to the listener on the UI thread.
     */
    fun getNotificationSettings(listener: (Result<NotificationPreferences.NotificationSettings>) -> Unit) {

        onDefault {

            val call = getNotificationService().getNotificationStates()

            val result = runCatching {

                // execute() blocks until the response arrives, so it runs inside onDefault.
                call.execute()
            }.toBodyResult()

            // Successes and failures that are not an HttpException, such as network errors, reach
            // the listener unchanged; only HTTP errors are mapped with getError.
            val error = (result.exceptionOrNull() as? HttpException)?.getError()
                ?: return@onDefault onUI { listener(result) }

            // Error codes other than 20006 and 401 go to the listener without a token refresh
            if (error.code != 20006 && error.code != 401) {

                return@onDefault onUI { listener(Result.failure(error)) }
            }

            refreshToken().onFailure {

                // If the refresh fails, the listener gets the original request error rather than
                // the refresh failure.
                return@onDefault onUI { listener(Result.failure(error)) }
            }

            // An executed call cannot be run again, so the retry uses a copy of it
            val secondResult = runCatching {

                call.clone().execute()
            }

            // The retry runs only once, so a second failure, even another 401, is delivered
            // without another token refresh.
            onUI { listener(secondResult.toBodyResult()) }
        }
    }

    // A failed call stays a failure, an unsuccessful response becomes an HttpException,
    // otherwise the response body is the value.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<Response<T>>.toBodyResult(): Result<T> = fold(
        onSuccess = { response ->
            if (response.isSuccessful) Result.success(response.body() as T)
            else Result.failure(HttpException(response))
        },
        onFailure = { Result.failure(it) }
    )
}
