package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import retrofit2.Call
import retrofit2.HttpException

// Request helpers: run a Retrofit call, map its outcome to a Result, and retry the call
// after refreshing the token.
@Suppress("unchecked_cast")
suspend inline fun <T> ViewModel.executeUserRequest(
    call: Call<T>,
    crossinline result: (Result<T?>) -> Unit
) {
    val originalCallResult: Result<T?> = runCatching { call.execute() }.fold(
        onSuccess = {
            if (!it.isSuccessful) {
                Result.failure(HttpException(it))
            } else {
                Result.success(it.body())
            }
        },
        onFailure = { Result.failure(it) }
    )
    // Only HTTP failures are checked for a refresh code. Network exceptions leave error null and
    // are passed on unchanged below.
    val error = (originalCallResult.exceptionOrNull() as? HttpException)?.getError()

    if (error != null) {
        // Codes 20006 and 401 trigger a token refresh followed by a retry
        if (error.code != 20006 && error.code != 401) {
            result(Result.failure(error))
        } else {
            // With no stored refresh token, an empty string is sent.
            val refreshTokenResult = runCatching {
                Executor.authService.refreshToken(
                    RefreshTokenParams(
                        deviceId,
                        UserDBHelper.refreshToken ?: ""
                    )
                ).execute()
            }.fold(
                onSuccess = { response ->
                    if (!response.isSuccessful) {
                        Result.failure(HttpException(response))
                    } else {
                        Result.success(response.body())
                    }
                },
                onFailure = { Result.failure(it) }
            )

            if (refreshTokenResult.isSuccess) {
                // The UI is updated only after a successful refresh, and before the retry runs.
                onUI { refreshTokenUi(refreshTokenResult) }
            }

            if (refreshTokenResult.isFailure) {
                // If the refresh fails, the caller gets the original request's error, not the
                // refresh error.
                result(Result.failure(error))
            } else {
                // A Retrofit call can only be executed once, so the retry runs on a clone
                runCatching { call.clone().execute() }.onFailure {
                    // The retry happens once. A second 401 is reported as a plain HttpException,
                    // with no further refresh.
                    result(Result.failure(it))
                }.getOrNull()?.let {
                    if (!it.isSuccessful) {
                        result(Result.failure(HttpException(it)))
                    } else {
                        result(Result.success(it.body()))
                    }
                }
            }
        }
    } else {
        result(originalCallResult)
    }
}

@Suppress("unchecked_cast")
inline fun <T> ViewModel.executeRpcRequest(
    call: Call<RpcResponse<T>>,
    crossinline result: (Result<T>) -> Unit
) {
    runCatching { call.execute() }.onFailure {
        result(Result.failure(it))
    }.getOrNull()?.let {
        // There are two failure layers here: the HTTP status, then the RPC success flag inside a
        // 2xx body.
        if (!it.isSuccessful) {
            result(Result.failure(HttpException(it)))
        } else {
            it.body()!!.let { body ->
                if (!body.isSuccessful()) {
                    result(Result.failure(RpcException(body)))
                } else {
                    result(Result.success(body.result!!))
                }
            }
        }
    }
}
