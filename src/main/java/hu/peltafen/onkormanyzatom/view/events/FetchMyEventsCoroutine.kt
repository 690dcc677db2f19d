/*
 * Fetches the user's events over an RPC call and publishes them to the EventsViewModel, refreshing
 * the auth token and retrying once when the failure is a token error. fetchMyEventsCoroutine loops
 * over execute, check, refresh and retry. Every exit goes through publishEvents, which stores the
 * result in myEvents and posts it to the view when MY_EVENTS is the selected type.
 */
package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.MigzRpc
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.util.deviceId
import hu.peltafen.onkormanyzatom.util.getApiService
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

/**
 * RPC error codes that isTokenError reports as token errors; only these lead to a token refresh
 * and a retry.
 */
private val tokenErrorCodes = listOf(
    -32013,
    -32004
)

private fun isTokenError(error: Throwable) = error is RpcException && error.code in tokenErrorCodes

internal suspend fun EventsViewModel.fetchMyEventsCoroutine(rpc: MigzRpc<Any>) {
    val call = getApiService().getMyEvents(rpc.hash, rpc.rpc)
    // A token frissítése után a kérést csak egyszer indítjuk újra
    var tokenRefreshed = false
    while (true) {
        // Each pass executes a clone because a Retrofit Call can be executed only once, so the
        // original serves as the template for the retry.
        val callResult = runCatching { call.clone().execute() }
        val error = callResult.exceptionOrNull()
        val responseBody = if (error == null) {
            val response = callResult.getOrThrow()
            if (!response.isSuccessful) {
                publishEvents(Result.failure(HttpException(response)))
                return
            }
            response.body()!!
        } else if (!tokenRefreshed && isTokenError(error)) {
            null
        } else {
            //Nem tudni megjavítani
            publishEvents(callResult)
            return
        }
        if (responseBody != null) {
            if (responseBody.isSuccessful) {
                publishEvents(Result.success(responseBody.result!!))
                return
            }
            val rpcError = RpcException(responseBody)
            // For example, a -32013 body error on the first pass triggers a refresh, while the
            // same error after the refresh is published as a failure.
            if (tokenRefreshed || !isTokenError(rpcError)) {
                //Nem tudni megjavítani
                publishEvents(Result.failure(rpcError))
                return
            }
        }
        //Érvénytelen token esetén, frissítjük és újból indítjuk a kérést
        val tokenResult = runCatching {
            val tokenResponse = Executor.authService.refreshToken(
                RefreshTokenParams(
                    deviceId = deviceId,
                    refreshToken = UserDBHelper.refreshToken ?: ""
                )
            ).execute()
            // A non-2xx refresh response becomes a failure, so it is published below instead of
            // looping again.
            if (!tokenResponse.isSuccessful) throw HttpException(tokenResponse)
            tokenResponse.body()
        }
        if (tokenResult.isFailure) {
            publishEvents(tokenResult)
            return
        }
        onUI { tokenResult.getOrNull()?.let(UserDBHelper::onTokenRefreshed) }
        // Once set, the next token error ends the loop instead of refreshing again.
        tokenRefreshed = true
    }
}

private fun EventsViewModel.publishEvents(result: Result<Any?>) {
    if (result.isFailure) {
        // On failure the cached list is emptied, so the view gets an empty list and no earlier
        // events.
        myEvents = emptyList()
        if (requiredEventType == EventsViewModel.MY_EVENTS) {
            events.postValue(myEvents)
        }
    } else {
        myEvents = result.getOrNull().let {
            // The success value is cast to List<Event> before the status filter.
            it as List<Event>
        }.filter {
            //Csak az elfogadott eseményeket tartja meg
            it.status == "ACCEPT"
        }.also {
            // The filtered list is always cached in myEvents, but it is posted only while
            // MY_EVENTS is the selected type.
            if (requiredEventType == EventsViewModel.MY_EVENTS) {
                events.postValue(it)
            }
        }
    }
}
