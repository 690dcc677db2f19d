/*
 * Loads all events through the API and stores the outcome in EventsViewModel's state. A thrown
 * exception, an HTTP error and a failed RPC body all set hasFailure and empty allEvents. A success
 * stores the list and clears hasFailure. In both cases events is posted only when
 * requiredEventType is ALL_EVENTS.
 */
package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.EventsParams
import hu.peltafen.onkormanyzatom.data.service.MigzRpc
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.util.apiService
import retrofit2.HttpException

/**
 * Betölti az összes eseményt az API-ról.
 *
 */
private suspend fun EventsViewModel.loadAllEvents(rpc: MigzRpc<EventsParams>) =

    runCatching { apiService.getAllEvents(rpc.hash, rpc.rpc).execute() }.onFailure {

        // The exception is wrapped in a failed Result so it gets the same handling as the HTTP and
        // RPC errors below.
        Result.failure<List<Event>>(it).onFailure {

            hasFailure = true
            allEvents = listOf()

            // With any other requiredEventType, allEvents is updated but nothing is posted.
            if (requiredEventType == EventsViewModel.ALL_EVENTS) {
                events.postValue(allEvents)
            }

        }.onSuccess {

            hasFailure = false
            allEvents = it

            if (requiredEventType == EventsViewModel.ALL_EVENTS) {
                events.postValue(allEvents)
            }

        }

    }.onSuccess {

        run {

            // Checked in order: HTTP status first, then the RPC body's own isSuccessful flag, and
            // only then is the result list unwrapped.
            if (!it.isSuccessful) Result.failure<List<Event>>(HttpException(it))
            else it.body()!!.let {

                if (!it.isSuccessful)
                    Result.failure<List<Event>>(RpcException(it))
                else it.result!!.let {
                    Result.success(it)
                }

            }

        }.onFailure {

            hasFailure = true
            allEvents = listOf()

            if (requiredEventType == EventsViewModel.ALL_EVENTS) {
                events.postValue(allEvents)
            }

        }.onSuccess {

            hasFailure = false
            allEvents = it

            if (requiredEventType == EventsViewModel.ALL_EVENTS) {
                events.postValue(allEvents)
            }

        }

    }
