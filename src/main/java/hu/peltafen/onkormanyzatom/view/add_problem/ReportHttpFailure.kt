package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Helper to convert report request HTTP failure to result
 */
fun reportHttpFailure(listener: (Result<Boolean>) -> Unit, response: Response<RpcResponse<Boolean>>) =
    listener(Result.failure(HttpException(response)))
