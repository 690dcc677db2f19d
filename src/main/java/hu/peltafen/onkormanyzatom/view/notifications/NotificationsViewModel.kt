/*
 * Loads notifications one page at a time on a background thread and exposes them as LiveData that
 * holds a ResultInfo. A logged-in user's fetch uses the authenticated endpoint. If that call fails
 * with error code 20006 or 401, the access token is refreshed and a clone of the same call is
 * retried once. Otherwise the guest endpoint is used. Every outcome goes through publish, which
 * updates the date-based paging state and then either replaces the list or appends the new page to
 * it.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.continueWith
import hu.peltafen.onkormanyzatom.data.model.continueWithError
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getNotificationService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

class NotificationsViewModel : ViewModel() {

    private val pagingConfig = DatePagingConfig<Notification> { it.sent }
    /**
     * The first access creates the LiveData and starts the first page fetch, so this fetch begins
     * when getNotifications is first called.
     */
    private val notifications by lazy {
        val data = MutableLiveData<ResultInfo<List<Notification>>>()
        fetchNotifications()
        data
    }

    fun getNotifications(): LiveData<ResultInfo<List<Notification>>> = notifications

    val hasMoreItems: Boolean
        get() = pagingConfig.hasMoreItems

    /**
     * The paging state is reset before the fetch reads pagingConfig.key, and reset=true makes
     * publish replace the list instead of appending to it.
     */
    fun reset() {
        pagingConfig.reset()
        fetchNotifications(reset = true)
    }

    fun fetchNotifications(reset: Boolean = false) {
        onDefault {
            runCatching {
                if (UserDBHelper.isLoggedIn()) {
                    val call = getNotificationService().getNotifications(
                        pagingConfig.key,
                        pagingConfig.limit,
                        null
                    )
                    val originalResult = execute(call)
                    // handled is null when the call succeeded, when the failure is not an
                    // HttpException, or when getError yields null. In each of these cases the
                    // original result is published unchanged.
                    val handled = (originalResult.exceptionOrNull() as? HttpException)?.getError()?.let { error ->
                        // Codes 20006 and 401 mean the session expired: refresh the token and retry once
                        if (error.code != 20006 && error.code != 401) {
                            publish(Result.failure(error), reset)
                        } else {
                            val tokenRefreshResult = refreshAccessToken()
                            if (tokenRefreshResult.isFailure) {
                                publish(Result.failure(error), reset)
                            } else {
                                // A Retrofit Call can be executed only once, so the retry runs a
                                // clone of it.
                                publish(execute(call.clone()), reset)
                            }
                        }
                    }
                    if (handled == null) {
                        publish(originalResult, reset)
                    }
                } else {
                    val call = getNotificationService().getGuestNotifications(
                        pagingConfig.key,
                        pagingConfig.limit,
                        null
                    )
                    publish(execute(call), reset)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> execute(call: Call<T>): Result<T> {
        // Thrown exceptions become a failure, and a non-successful response becomes an
        // HttpException that callers can read an error code from. A success body is cast to T
        // without a check.
        val result = runCatching { call.execute() }
        result.exceptionOrNull()?.let { return Result.failure(it) }
        val response = result.getOrThrow()
        return if (!response.isSuccessful) {
            Result.failure(HttpException(response))
        } else Result.success(response.body() as T)
    }

    private suspend fun refreshAccessToken(): Result<BearerAuthData> {
        val params = RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: "")
        val tokenResult = execute(Executor.authService.refreshToken(params))
        if (tokenResult.isSuccess) {
            // Only a successful refresh is stored. A failed one is returned as it is, and the
            // caller then publishes the original error.
            onUI { UserDBHelper.onTokenRefreshed(tokenResult.getOrThrow()) }
        }
        return tokenResult
    }

    private fun publish(result: Result<List<Notification>>, reset: Boolean) {
        result.onFailure { publishError(it) }
        result.onSuccess { list ->
            pagingConfig.onUpdate(list)
            if (reset) {
                // A reset list is sorted newest first by sent. Pages appended later are not
                // re-sorted.
                notifications.postValue(ResultInfo.success(list.sortedByDescending { it.sent }))
            } else {
                // orEmpty lets the first page append cleanly when no list has been posted yet.
                notifications.postValue(notifications.value.continueWith { old -> old.orEmpty() + list })
            }
        }
    }

    private fun publishError(error: Throwable) {
        // The error is combined with the current value instead of a fresh ResultInfo being posted.
        notifications.postValue(notifications.value.continueWithError(error))
    }
}
