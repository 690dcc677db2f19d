package hu.peltafen.onkormanyzatom.view.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

class EventsViewModel() : ViewModel() {

    companion object {
        private const val ALL_EVENTS = 0
        private const val MY_EVENTS = 1
    }

    private val mutableEvents: MutableLiveData<List<Event>> by lazy { MutableLiveData<List<Event>>() }

    private var allEvents: List<Event>? = null
    private var myEvents: List<Event>? = null

    val events: LiveData<List<Event>> get() = mutableEvents
    private var requiredEventType = ALL_EVENTS

    var hasFailure = false

    fun requireAllEvents() {

        // The fetch starts before the type check, so the first request loads data even when this
        // list is already selected.
        if (allEvents == null) {
            fetchAllEvents()
        }

        if (requiredEventType == ALL_EVENTS) {
            return
        }

        requiredEventType = ALL_EVENTS
        mutableEvents.value = allEvents
    }

    fun requireMyEvents() {
        if (myEvents == null) {
            fetchMyEvents()
        }

        if (requiredEventType == MY_EVENTS) {
            return
        }

        requiredEventType = MY_EVENTS
        mutableEvents.value = myEvents
    }

    fun refresh() {
        // Only the selected list is reloaded; the other cached list is kept.
        when (requiredEventType) {
            ALL_EVENTS -> fetchAllEvents()
            MY_EVENTS -> fetchMyEvents()
        }
    }

    private fun refreshAll() {
        // Both caches are cleared so that a later switch of list type fetches again.
        allEvents = null
        myEvents = null

        refresh()
    }

    // Executes the call; an unsuccessful response becomes an HttpException failure
    private fun <T> runCall(call: Call<T>): Result<T?> =
        call.runCatching { execute() }.fold(
            onSuccess = {
                if (it.isSuccessful) Result.success(it.body())
                else Result.failure<T?>(HttpException(it))
            },
            onFailure = { Result.failure<T?>(it) }
        )

    fun getEventByIdNew(id: Long, listener: (Result<Event?>) -> Unit) {
        if (UserDBHelper.hasUserData) {
            onDefault {
                val apiCall = Executor.eventService.getEventBy(id)

                // only a received event is passed on to the listener
                suspend fun deliver(result: Result<Event?>) {
                    result.getOrNull()?.let { event -> onUI { listener(Result.success(event)) } }
                }

                var res = runCall(apiCall)
                // The safe cast yields null for success and for any non-HTTP failure, so both go
                // straight to deliver without a token refresh.
                val error = (res.exceptionOrNull() as? HttpException)?.getError()
                if (error == null) {
                    deliver(res)
                    return@onDefault
                }
                // Only codes 20006 and 401 lead to a token refresh; any other error ends the
                // attempt without a retry.
                if (error.code != 20006 && error.code != 401) {
                    deliver(Result.failure(error))
                    return@onDefault
                }

                // token lejárt
                val tokenResult: Result<BearerAuthData?> = runCall(
                    Executor.authService.refreshToken(RefreshTokenParams(deviceId, UserDBHelper.refreshToken ?: ""))
                )
                if (tokenResult.isSuccess) {
                    // store the renewed token
                    onUI { tokenResult.getOrNull()?.let { UserDBHelper.saveAuthData(it) } }
                }
                // If the refresh fails, the original request error is used and the request is not
                // retried.
                if (tokenResult.isFailure) {
                    deliver(Result.failure(error))
                    return@onDefault
                }

                // újra:
                res = runCall(apiCall.clone())
                deliver(res)
            }
        } else {
            // Without stored user data the guest endpoint is used, and any result, failure
            // included, goes to the listener.
            onDefault {
                val res = runCall(Executor.eventService.getGuestEventBy(id))

                onUI {
                    listener(res)
                }
            }
        }
    }
}
