package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import retrofit2.Response

/**
 * Helper to convert report request rpc failure to result
 */
fun reportRpcFailure(listener: (Result<Boolean>) -> Unit, response: Response<RpcResponse<Boolean>>) {
    // Assumes a parsed body; a null body throws here instead of reaching the listener.
    listener(Result.failure(RpcException(response.body()!!.error)))
}
