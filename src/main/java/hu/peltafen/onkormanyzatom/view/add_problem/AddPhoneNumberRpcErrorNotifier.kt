/*
 * Reports an RPC-level failure, where the HTTP call succeeded but the body is marked unsuccessful,
 * by wrapping the body in RpcException for the listener.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import retrofit2.Response

fun addPhoneNumberRpcErrorNotifier(
    listener: (Result<Boolean>) -> Unit,
    response: Response<RpcResponse<UserResponse>>
) = listener(Result.failure(RpcException(response.body())))
