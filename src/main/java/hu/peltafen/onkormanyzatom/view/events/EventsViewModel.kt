/*
 * Holds the event lists for the events screen and loads single events. Network calls run on a
 * background dispatcher through onDefault, and results come back through onUI or the events
 * LiveData. requireAllEvents and requireMyEvents switch requiredEventType and start a load when
 * their cached list is null. fetchEvents always loads the whole list and derives myEvents from it
 * by status, then posts whichever list requiredEventType selects when the response is applied. For
 * a signed-in user, error code 20006 or 401 triggers one token refresh and one retry, while guests
 * use the guest endpoints with no retry.
 */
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
        internal const val ALL_EVENTS = 0
        internal const val MY_EVENTS = 1
    }

    private val mutableEvents: MutableLiveData<List<Event>> by lazy { MutableLiveData<List<Event>>() }

    /**
     * A null list means it has not been loaded yet. After a failed load both become empty lists,
     * so a later require call does not fetch them again.
     */
    internal var allEvents: List<Event>? = null
    internal var myEvents: List<Event>? = null

    val events: MutableLiveData<List<Event>> get() = mutableEvents

    @EventType
    var requiredEventType = ALL_EVENTS

    @Retention(AnnotationRetention.RUNTIME)
    private annotation class EventType

    /**
     * A failed list load sets this to true and a successful one sets it to false; getEventByIdNew
     * never changes it.
     */
    var hasFailure = false

    fun requireAllEvents() {

        if (allEvents == null) {
            fetchAllEvents()
        }

        // fetchEvents posts its own result and picks the list by requiredEventType at the time the
        // response is applied, so switching the type below after starting a fetch still publishes
        // the matching list.
        if (requiredEventType == ALL_EVENTS) {
            return
        }

        requiredEventType = ALL_EVENTS
        allEvents?.let { mutableEvents.value = it }
    }

    fun requireMyEvents() {
        if (myEvents == null) {
            fetchMyEvents()
        }

        if (requiredEventType == MY_EVENTS) {
            return
        }

        requiredEventType = MY_EVENTS
        myEvents?.let { mutableEvents.value = it }
    }

    /**
     * Ignores the caches; both branches end in the same full fetch.
     */
    fun refresh() {
        when (requiredEventType) {
            ALL_EVENTS -> fetchAllEvents()
            MY_EVENTS -> fetchMyEvents()
        }
    }

    private fun refreshAll() {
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

    /**
     * Gives the listener a Result on the UI side; a successful response without a body arrives as
     * success(null).
     */
    fun getEventByIdNew(id: Long, listener: (Result<Event?>) -> Unit) {
        if (UserDBHelper.hasUserData) {
            onDefault {
                val apiCall = Executor.eventService.getEventBy(id)

                // the result, failure included, is passed on to the listener
                suspend fun deliver(result: Result<Event?>) {
                    onUI { listener(result) }
                }

                var res = runCall(apiCall)
                // The error is null on success and when the failure is not an HttpException; in
                // both cases res is delivered unchanged.
                val error = (res.exceptionOrNull() as? HttpException)?.getError()
                if (error == null) {
                    deliver(res)
                    return@onDefault
                }
                // Only 20006 and 401 lead to a token refresh; any other parsed API error is
                // delivered as it is.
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
                    onUI { tokenResult.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
                }
                // When the refresh fails, the listener gets the original API error, not the
                // refresh error.
                if (tokenResult.isFailure) {
                    deliver(Result.failure(error))
                    return@onDefault
                }

                // újra:
                res = runCall(apiCall.clone())
                // The retried result is delivered as it is, with no second refresh; the clone is
                // needed because a Retrofit Call can be executed only once.
                deliver(res)
            }
        } else {
            onDefault {
                val res = runCall(Executor.eventService.getGuestEventBy(id))

                onUI {
                    listener(res)
                }
            }
        }
    }

    private fun fetchEvents() {
        onDefault {
            // Publishes the loaded events; "my events" are the accepted and maybe ones
            fun Result<List<Event>>.apply() {
                // Both cached lists and hasFailure are written from the background dispatcher, and
                // the values reach observers through postValue.
                when {
                    isFailure -> {
                        hasFailure = true
                        allEvents = emptyList()
                        myEvents = emptyList()
                        // On failure an empty list is posted for every list type.
                        events.postValue(emptyList())
                    }
                    else -> {
                        allEvents = getOrThrow()
                        // For statuses ACCEPT, MAYBE and any other value, myEvents keeps the first
                        // two events.
                        myEvents = allEvents!!.filter { it.status == "ACCEPT" || it.status == "MAYBE" }
                        hasFailure = false
                        when (requiredEventType) {
                            // 0 is ALL_EVENTS; any other value posts myEvents.
                            0 -> events.postValue(allEvents)
                            else -> events.postValue(myEvents)
                        }
                    }
                }
            }

            // Unlike runCall, the success body is cast to T, and a non-successful response is
            // thrown inside mapCatching so that it becomes an HttpException failure.
            fun <T> loadCall(call: Call<T>): Result<T> = with(call) {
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
                    val apiError = (result.exceptionOrNull() as? HttpException)?.getError()
                    when {
                        apiError == null -> result.apply()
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
                            if (tokenResult.isSuccess) onUI { tokenResult.getOrThrow()?.let(UserDBHelper::onTokenRefreshed) }
                            // On a failed refresh the original apiError is published as the
                            // failure; otherwise the cloned request runs one more time.
                            if (tokenResult.isFailure) Result.failure<List<Event>>(apiError).apply()
                            else loadCall(call.clone()).apply()
                        }
                    }
                }
                else -> loadCall(Executor.eventService.getGuestEvents()).apply()
            }
        }
    }

    /**
     * Both names load the same full list; the split by status happens in apply.
     */
    private fun fetchAllEvents() = fetchEvents()
    private fun fetchMyEvents() = fetchEvents()

    /**
     * Clears both caches so that a later require call for either type fetches again, then reloads
     * for the current type.
     */
    fun notifyEventChanged(event: Event?) {
        refreshAll()
    }


    /**
     * Passes the Result<Event?> from getEventByIdNew through deliverOptionalEventResult to a
     * listener that expects Result<Event>.
     */
    fun getEventById(id: Long, listener: ((Result<Event>) -> Unit)) {
            getEventByIdNew(id) { deliverOptionalEventResult(it, listener) }
    }
}
