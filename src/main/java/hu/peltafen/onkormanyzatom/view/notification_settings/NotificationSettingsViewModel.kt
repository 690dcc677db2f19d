package hu.peltafen.onkormanyzatom.view.notification_settings

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.ServiceError
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getNotificationService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.refreshToken
import java.net.HttpURLConnection
import retrofit2.HttpException
import retrofit2.Response

class NotificationSettingsViewModel : ViewModel() {

    /**
     * Updates the user data on the server
     *
     * @param typeIds Updated type IDs
     * @param organizationIds Updated organization IDs
     * @param notificationPlaces Updated notification places
     * @param listener Result of the update
     */
    fun updateUserData(
        typeIds: List<Int>,
        organizationIds: List<Int>,
        notificationPlaces: List<NotificationAddress>,
        listener: ((Result<UserData24>) -> Unit)
    ) {
        /** Send a background operation to start the update */
        this.onDefault(updateUserDataWork(typeIds, organizationIds, notificationPlaces, viewModel = this, listener = listener))
    }

    /**
     * The update of the notification status has to be performed on the server
     *
     * @param notificationSettings Notification settings data object
     * @param listener Void result if the operation was successful
     */
    fun updateNotificationSettings(
        notificationSettings: NotificationPreferences.NotificationSettings,
        listener: ((Result<Void?>) -> Unit)
    ) {
        /** Send a background operation to start the update */
        this.onDefault {
            /** There is a possibility that when changing the status the Auth token is also expired,
             * so in case of an expired authentication we should do a token refresh */
            suspend fun refreshAuthToken(): Result<BearerAuthData?> {
                // With no stored refresh token, an empty string is sent and the server's answer
                // decides the outcome.
                val params = RefreshTokenParams(getDeviceId(), UserDBHelper.refreshToken ?: "")
                val tokenCall = Executor.authService.refreshToken(params)
                val tokenRefreshResult: Result<BearerAuthData?> = runCatching {
                    // execute() blocks, which is why the whole operation runs inside onDefault;
                    // runCatching turns I/O exceptions into a failed Result.
                    tokenCall.execute()
                }.fold(
                    onSuccess = { response ->
                        if (response.isSuccessful) {
                            // A successful response may still have a null body, and that null is
                            // what gets saved.
                            Result.success(response.body())
                        } else {
                            Result.failure(HttpException(response))
                        }
                    },
                    onFailure = {
                        Result.failure(it)
                    }
                )
                /** The refreshed auth data is stored on the UI thread */
                if (tokenRefreshResult.isSuccess) {
                    // Stored auth data is replaced only after a successful refresh; a failed
                    // refresh leaves it untouched.
                    onUI {
                        tokenRefreshResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed)
                    }
                }
                return tokenRefreshResult
            }

            /** We create the Retrofit request body for the call */
            val call = getNotificationService().changeNotificationStates(notificationSettings)

            /** Attempting to execute the request synchronously */
            val result = runCatching {
                call.execute()
            }

            /** We are collecting the result of the first call */
            val handledResult: Result<Void?> = result.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // The body type is Void, so a successful result always holds null.
                        Result.success(response.body())
                    } else {
                        Result.failure(HttpException(response))
                    }
                },
                onFailure = {
                    Result.failure(it)
                }
            )

            /** Let's try to get a processed error from the exception if possible */
            val error: ServiceError? = (handledResult.exceptionOrNull() as? HttpException)?.getError()

            /** Without a processed error the call result is sent to the UI as it is */
            if (error == null) {
                // This covers success, network exceptions and HTTP errors whose body gives no
                // ServiceError, all passed on unchanged.
                onUI {
                    listener(handledResult)
                }
                return@onDefault
            }

            /** If the error is not authentication related, we do not consider the token renewal as a solution,
             * we send the error to the UI and do not handle it here */
            if (error.code != 20006 && error.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Only error code 20006 or HTTP 401 leads to a token refresh; every other
                // processed error goes straight to the UI.
                onUI {
                    listener(Result.failure(error))
                }
                return@onDefault
            }

            /** So we have any authentication errors and try to refresh the token */
            val tokenRefreshResult = refreshAuthToken()
            if (tokenRefreshResult.isFailure) {
                /** If this attempt has failed, we return the processed error to the UI */
                onUI {
                    // A failed refresh reports the original request's error, not the refresh
                    // error.
                    listener(Result.failure(error))
                }
                return@onDefault
            }

            /** If the token has been successfully refreshed, we will send the request again */
            val retryResult = runCatching {
                // A Retrofit call can be executed only once, so the retry runs a clone carrying
                // the same request instead of executing the first call again.
                call.clone().execute()
            }

            /** We are collecting the result to send to the UI*/
            val finalResult: Result<Void?> = retryResult.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // The retry happens only once: if it fails again, the listener gets the
                        // raw HttpException rather than a ServiceError, and no further refresh is
                        // tried.
                        Result.success(response.body())
                    } else {
                        Result.failure(HttpException(response))
                    }
                },
                onFailure = {
                    Result.failure(it)
                }
            )
            onUI {
                listener(finalResult)
            }
        }
    }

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
