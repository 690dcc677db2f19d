/*
 * Builds a coroutine block that wraps the given Retrofit response in an HttpException and reports
 * it to the listener as a failure.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Response

internal fun resultBlock(listener: (Result<Boolean>) -> Unit, response: Response<RpcResponse<Boolean>>): suspend CoroutineScope.() -> Unit = { listener(Result.failure(HttpException(response))) }
