/*
 * Wraps a response that is not successful in a retrofit HttpException, which carries the status
 * code and message, and hands it to the listener as a failure.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.UserResponse
import retrofit2.HttpException
import retrofit2.Response

fun addPhoneNumberHttpErrorNotifier(
    listener: (Result<Boolean>) -> Unit,
    response: Response<RpcResponse<UserResponse>>
) = listener(Result.failure(HttpException(response)))
