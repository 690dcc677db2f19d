package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import kotlinx.coroutines.Job
import retrofit2.Call
import retrofit2.HttpException

// Runs an RPC call on the default dispatcher, then passes the outcome to the result
// callback on the UI side.
fun <T> ViewModel.executeRpcOnDefault(
    call: Call<RpcResponse<T>>,
    result: (Result<T>) -> Unit
): Job = onDefault {
    // execute() blocks the calling thread, hence the default dispatcher; anything it throws
    // becomes a failure result.
    runCatching { call.execute() }
        .onFailure { exception ->
            onUI {
                result(Result.failure(exception))
            }
        }
        .onSuccess { response ->
            when {
                // Checked first because Retrofit leaves body() null for non-2xx responses.
                !response.isSuccessful -> {
                    onUI {
                        result(Result.failure(HttpException(response)))
                    }
                }
                // An HTTP 2xx reply can still report an RPC-level error, passed on with the whole
                // body.
                !response.body()!!.isSuccessful() -> {
                    onUI {
                        result(Result.failure(RpcException(response.body()!!)))
                    }
                }
                else -> {
                    onUI {
                        result(Result.success(response.body()!!.getResult()!!))
                    }
                }
            }
        }
}
