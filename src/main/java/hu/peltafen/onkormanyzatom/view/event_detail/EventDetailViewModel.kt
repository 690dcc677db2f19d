/*
 * Serves the event detail screen: it records a view statistic and sends accept or reject status
 * changes, each with a reminder offset, to the notification service inside onDefault, then hands
 * every outcome to the caller's listener inside onUI. When a status request fails with a
 * token-related error code, the token is refreshed and a cloned copy of the same call is run
 * again. The two reminder helpers convert between second offsets and list positions and undo each
 * other for the eight listed values.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.EventStatus
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.EventNotificationParams
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getNotificationService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class EventDetailViewModel : ViewModel() {

    fun sendStat(id: Long) {
        onDefault(sendStatBlock(id))
    }

    fun acceptEvent(id: Long, reminder: Long, listener: (Result<Any?>) -> Unit) {
        // Accept and reject differ only in the status constant they pass; both go through
        // setEventStatus.
        setEventStatus(id, Event.ACCEPT, reminder, listener)
    }

    fun rejectEvent(id: Long, previousReminder: Long, listener: (Result<Any?>) -> Unit) {
        setEventStatus(id, Event.REJECT, previousReminder, listener)
    }

    private fun setEventStatus(
        id: Long,
        @EventStatus status: String,
        reminder: Long,
        listener: (Result<Any?>) -> Unit
    ) {
        val params = EventNotificationParams(status, reminder)
        onDefault {
            val call = getNotificationService().setEventStatus(id, params)
            // Thrown exceptions and unsuccessful responses both become Result.failure, so only an
            // HttpException can carry a server error code below.
            val originalResult: Result<Any?> = runCatching { call.execute() }.fold(
                onSuccess = {
                    if (it.isSuccessful) Result.success(it.body()) else Result.failure(HttpException(it))
                },
                onFailure = { Result.failure(it) }
            )

            // This is null both on success and on non-HTTP failures such as I/O exceptions, and
            // both cases reach the listener unchanged.
            val error = (originalResult.exceptionOrNull() as? HttpException)?.let { getError(it) }
            if (error == null) {
                onUI {
                    listener(originalResult)
                }
            } else if (error.code != 20006 && error.code != 401) {
                onUI {
                    listener(Result.failure(error))
                }
            } else {
                // Token expired or invalid: refresh it, then retry the request once
                val refreshResult: Result<BearerAuthData?> = runCatching {
                    Executor.authService.refreshToken(
                        RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: "")
                    ).execute()
                }.fold(
                    onSuccess = {
                        if (it.isSuccessful) Result.success(it.body()) else Result.failure(HttpException(it))
                    },
                    onFailure = { Result.failure(it) }
                )
                if (refreshResult.isSuccess) {
                    onUI {
                        // The new token data is stored only when the refresh response has a body.
                        refreshResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed)
                    }
                }

                if (refreshResult.isFailure) {
                    onUI {
                        // When the refresh fails, the listener gets the original parsed error, not
                        // the refresh error.
                        listener(Result.failure(error))
                    }
                } else {
                    // A Retrofit Call can be executed only once, so the request is repeated
                    // through clone(); errors from this repeat are reported directly without
                    // another refresh.
                    val retryResult = runCatching { call.clone().execute() }
                    retryResult.exceptionOrNull()?.let {
                        onUI {
                            listener(Result.failure(it))
                        }
                    }
                    retryResult.getOrNull()?.let { response ->
                        if (response.isSuccessful.not()) {
                            onUI {
                                listener(Result.failure(HttpException(response)))
                            }
                        } else {
                            onUI {
                                listener(Result.success(response.body()))
                            }
                        }
                    }
                }
            }
        }
    }


    // Reminder offsets are given in seconds
    fun positionOfReminder(reminder: Long?) = when (reminder) {
        // For example, a reminder of 10800 seconds (three hours) maps to position 2.
        1800L -> 0
        3600L -> 1
        10800L -> 2
        21600L -> 3
        43200L -> 4
        86400L -> 5
        172800L -> 6
        432000L -> 7
        else -> null
    }

    /**
     * A null or unknown position falls back to 86400. For example, position 9 gives 86400, which
     * maps back to position 5.
     */
    fun reminderOfPosition(position: Int?) = when (position) {
        0 -> 1800L
        1 -> 3600L
        2 -> 10800L
        3 -> 21600L
        4 -> 43200L
        5 -> 86400L
        6 -> 172800L
        7 -> 432000L
        else -> 86400L
    }

}
