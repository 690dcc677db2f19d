/*
 * Passes the RPC reply's error to the listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import kotlin.Result
import kotlin.Unit
import retrofit2.Response

fun AddProblemViewModel.reportProblemFailure(
    listener: (result: Result<Boolean>) -> Unit,
    response: Response<RpcResponse<Boolean>>,
) {
    // A null body throws here, before the listener is called.
    val error = response.body()!!.error
    listener(Result.failure(RpcException(error)))
}
