/*
 * Fetches one event using the RPC request built from params, and passes every outcome to listener
 * through onUI. A thrown exception, a non-successful HTTP response or an RPC body that reports
 * failure each arrives as Result.failure; otherwise the body's result arrives as Result.success.
 */
package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByUserIdParams
import hu.peltafen.onkormanyzatom.data.service.Migz
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

/**
 * Betölt egy eseményt az ID alapján.
 *
 */
private suspend fun Migz.getEventById(
    params: GetByUserIdParams,
    listener: (Result<Event>) -> Unit
) {

    // execute() runs synchronously, so the calling thread waits here until the response or an
    // exception comes back.
    runCatching { Executor.apiService.getEventById(migzHash, params.toRpc("getEventById", timeStamp)).execute() }.onFailure { onUI { listener(Result.failure(it)) } }.onSuccess {

        if (!it.isSuccessful) onUI { listener(Result.failure(HttpException(it))) }

        else if (!it.body()!!.isSuccessful) onUI { listener(Result.failure(RpcException(it.body()!!))) }

        else onUI { listener(Result.success(it.body()!!.result!!)) }

    }

}
