package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a user RPC call and reports the outcome through [function].
 * If the call fails with one of the token error codes, the token is refreshed and the call
 * is retried once; any other outcome is passed on to the caller.
 */
suspend fun <T> ViewModel.executeUserRpcRequest(
    call: Call<RpcResponse<T>>,
    function: (Result<T>) -> Unit
) {
    val response = runCatching {
        // A thrown transport error, such as an IOException, becomes a failed Result instead of
        // escaping.
        call.execute()
    }

    response.handleRpcResult { originalCallResult ->
        val exception = originalCallResult.exceptionOrNull()
        // Only these two codes count as token errors; every other failure goes straight to the
        // caller.
        if (exception is RpcException && exception.code in listOf(-32013, -32004)) {
            // Token rejected: refresh it, then retry the call once
            refreshToken { tokenResult ->
                tokenResult.onFailure { function(Result.failure<T>(it)) }
                tokenResult.onSuccess {
                    // A retrofit Call can only be executed once, so retry with a copy
                    val newResponse = runCatching { call.clone().execute() }
                    // The retry's outcome is passed on as it is, so a second token error is
                    // reported rather than retried again.
                    newResponse.handleRpcResult(function)
                }
            }
        } else {
            function(originalCallResult)
        }
    }
}

private inline fun <T> Result<Response<RpcResponse<T>>>.handleRpcResult(onResult: (Result<T>) -> Unit) {
    val res = getOrNull()
    val exception = exceptionOrNull()
    if (exception != null) {
        onResult(Result.failure<T>(exception))
        return
    } else if (res == null) {
        return
    }

    if (!res.isSuccessful) {
        onResult(Result.failure<T>(HttpException(res)))
    } else {
        val body = res.body()!!
        // An HTTP-successful response can still carry an RPC error, which becomes the RpcException
        // checked above.
        if (!body.isSuccessful()) {
            onResult(Result.failure<T>(RpcException(body)))
        } else {
            val result = body.result!!
            onResult(Result.success<T>(result))
        }
    }
}
