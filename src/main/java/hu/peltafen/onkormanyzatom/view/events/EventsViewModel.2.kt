package hu.peltafen.onkormanyzatom.view.events

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

class EventsViewModel : ViewModel() {

    /**
     * 0 selects all events; any other value selects only the accepted and maybe ones.
     */
    @EventType
    var requiredEventType = 0

    @Retention(AnnotationRetention.RUNTIME)
    private annotation class EventType

    private lateinit var allEvents: List<Event>
    private lateinit var myEvents: List<Event>

    private fun fetchEvents() {
        // Call.execute() blocks, so loading runs off the main thread.
        onDefault {
            // Publishes the loaded events; "my events" are the accepted and maybe ones
            fun Result<List<Event>>.apply() {
                when {
                    isFailure -> {
                        hasFailure = true
                        allEvents = emptyList()
                        myEvents = emptyList()
                        // On failure only the all-events view receives an empty list; for other
                        // types nothing is posted.
                        if (requiredEventType == 0) events.postValue(emptyList())
                    }
                    else -> {
                        allEvents = getOrThrow()
                        myEvents = allEvents.filter { it.status == "ACCEPT" || it.status == "MAYBE" }
                        hasFailure = false
                        when (requiredEventType) {
                            0 -> events.postValue(allEvents)
                            else -> events.postValue(myEvents)
                        }
                    }
                }
            }

            fun <T> loadCall(call: Call<T>): Result<T> = with(call) {
                // Network exceptions and non-2xx responses both end as failures, the latter as
                // HttpException so getError can read the API error.
                runCatching { execute() }.mapCatching {
                    when {
                        it.isSuccessful -> it.body() as T
                        else -> throw HttpException(it)
                    }
                }
            }

            when {
                UserDBHelper.hasUserData -> {
                    val call = Executor.eventService.getEvents()
                    val result = loadCall(call)
                    // Null both on success and on non-HTTP failures, which are then published
                    // unchanged.
                    val apiError = (result.exceptionOrNull() as? HttpException)?.getError()
                    when {
                        apiError == null -> result.apply()
                        // Only codes 20006 and 401 lead to a token refresh; any other API error is
                        // published as a failure.
                        apiError.code != 20006 && apiError.code != 401 ->
                            Result.failure<List<Event>>(apiError).apply()
                        else -> {
                            // The token is invalid or expired: refresh it, then retry the request
                            val tokenResult = loadCall(
                                Executor.authService.refreshToken(
                                    RefreshTokenParams(
                                        deviceId,
                                        UserDBHelper.refreshToken ?: ""
                                    )
                                )
                            )
                            if (tokenResult.isSuccess) onUI { UserDBHelper.saveAuthData(tokenResult.getOrThrow()) }
                            // A Retrofit Call runs only once, so the retry uses a clone; a failed
                            // refresh reports the original API error.
                            if (tokenResult.isFailure) Result.failure<List<Event>>(apiError).apply()
                            else loadCall(call.clone()).apply()
                        }
                    }
                }
                else -> loadCall(Executor.eventService.getGuestEvents()).apply()
            }
        }
    }

    private fun fetchAllEvents() = fetchEvents()
    private fun fetchMyEvents() = fetchEvents()

    fun notifyEventChanged(event: Event?) {
        refreshAll()
    }


    fun getEventById(id: Long, listener: ((Result<Event>) -> Unit)) {
            getEventByIdNew(id, listener)
    }

    companion object
}
