/*
 * Wraps blocking Retrofit calls into Result callbacks for view models. Most helpers execute their
 * Call on the caller's thread, then sort the outcome into one of four cases: a thrown exception,
 * an HttpException for a non-2xx reply, an RpcException for a failed RPC body, or a success. The
 * authorized helpers react to a 401 by posting an EventBus event and retrying a cloned call once
 * when a new token comes back. The user helpers instead call refreshToken directly and retry once.
 * Token refresh sends the stored refresh token with the Firebase installation id and hands the new
 * tokens to UserDBHelper.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.AuthService
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.NotificationService
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

// Blocks the calling thread until the Firebase installation id is available.
fun getDeviceId() = Tasks.await(FirebaseInstallations.getInstance().id)

/**
 * getDeviceId blocks, so it runs inside onDefault and the id reaches result through onUI; the
 * LifecycleOwner version below follows the same steps.
 */
fun ViewModel.deviceId(result: (String) -> Unit) {
    onDefault {
        val deviceId = getDeviceId()
        onUI { result(deviceId) }
    }
}

fun LifecycleOwner.deviceId(result: (String) -> Unit) {
    onDefault {
        val deviceId = getDeviceId()
        onUI { result(deviceId) }
    }
}

/**
 * Each service property reads from Executor on every access rather than holding its own reference.
 */
val ViewModel.authService: AuthService
    get() = Executor.authService
val ViewModel.userService: UserService
    get() = Executor.userService
val ViewModel.apiService: ApiService
    get() = Executor.apiService
val ViewModel.notificationService: NotificationService
    get() = Executor.notificationService
/**
 * contentService is not a separate service: it returns whatever apiService yields.
 */
val ViewModel.contentService: ApiService
    get() = apiService

/**
 * Reports exactly one outcome: the exception thrown by execute, an HttpException for a non-2xx
 * reply, or the body of a 2xx reply. execute blocks the calling thread until the reply arrives.
 */
fun <T> ViewModel.executeRequest(call: Call<T>, result: (Result<T>) -> Unit) {
    val callResult = runCatching {
        call.execute()
    }

    callResult.onFailure {
        result(Result.failure(it))
    }

    if (callResult.isSuccess) {
        // The assertion holds because isSuccess means runCatching stored a Response.
        val successResponse = callResult.getOrNull()!!
        if (successResponse.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            result(Result.success(successResponse.body() as T))
        } else {
            val t = HttpException(successResponse)
            result(Result.failure(t))
        }
    }
}

/**
 * The result goes both to the callback and back to the caller; new tokens are stored on the UI
 * thread before either sees them.
 */
suspend inline fun ViewModel.refreshToken(
    result: (Result<BearerAuthData>) -> Unit = {}
): Result<BearerAuthData> {
    // Blocks until the installation id is ready. When no refresh token is stored, the request is
    // still sent and the server's reply decides the outcome.
    val deviceId = getDeviceId()
    val refreshToken = UserDBHelper.refreshToken ?: ""

    val params = RefreshTokenParams(
        deviceId = deviceId,
        refreshToken = refreshToken
    )

    val call = authService.refreshToken(params)
    val tokenResult = runCatching {
        call.execute()
    }

    // A thrown error from execute ends here, and the early return keeps the response branches
    // below from running.
    tokenResult.onFailure {
        val failure = Result.failure<BearerAuthData>(it)
        if (failure.isSuccess) {
            onUI { failure.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
        }
        result(failure)
        return failure
    }

    // Reached only when execute returned normally, so the assertion cannot fail.
    val successResponse = tokenResult.getOrNull()!!
    if (successResponse.isSuccessful) {
        // A 2xx reply without a body becomes a success holding null through the unchecked cast,
        // and the ?.let below then stores nothing.
        @Suppress("UNCHECKED_CAST")
        val success = Result.success(successResponse.body()) as Result<BearerAuthData>
        if (success.isSuccess) {
            onUI { success.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
        }
        result(success)
        return success
    } else {
        // A non-2xx reply, 401 included, is reported as a failure with no retry.
        val t = HttpException(successResponse)
        val failure = Result.failure<BearerAuthData>(t)
        if (failure.isSuccess) {
            onUI { failure.getOrNull()?.let { UserDBHelper.onTokenRefreshed(it) } }
        }
        result(failure)
        return failure
    }
}

/**
 * Shape of a request step that receives the current access token and reports its response, run as
 * a suspend lambda on a CoroutineScope.
 */
typealias InlineAuthorizedRequest<T> = suspend CoroutineScope.(
    accessToken: String,
    result: (Result<Response<T>>) -> Unit
) -> Unit

/**
 * Public entry point; the retry flag starts false, so one token renewal is allowed per request.
 */
fun <T> ViewModel.inlineAuthorizedRequest(
    accessToken: String,
    call: Call<T>,
    result: (Result<Response<T>>) -> Unit
) {
    inlineAuthorizedRequestInternal(accessToken, call, result)
}

private fun <T> ViewModel.inlineAuthorizedRequestInternal(
    accessToken: String,
    call: Call<T>,
    result: (Result<Response<T>>) -> Unit,
    wasInvalidTokenProcessed: Boolean = false
) {
    val callResult = runCatching {
        call.execute()
    }

    // A 401 can arrive in two ways: as a thrown HttpException, checked here, or as a non-2xx
    // Response, checked below. Both go to the same processor.
    val hasException = callResult.exceptionOrNull().let {
        when (it) {
            is HttpException -> it.code() == 401
            else -> false
        }
    }

    if (hasException) {
        inlineInvalidAuthorizedRequestExceptionProcessor(
            accessToken,
            wasInvalidTokenProcessed,
            call,
            result
        )
    } else {
        // Only failures other than a thrown 401 reach this point; debug builds also print them.
        callResult.onFailure {
            if (BuildConfig.DEBUG) {
                it.printStackTrace()
            }
            result(Result.failure(it))
        }

        if (callResult.isSuccess) {
            val successResponse = callResult.getOrNull()!!
            if (successResponse.isSuccessful) {
                result(Result.success(successResponse))
            } else {
                val t = HttpException(successResponse)
                if (BuildConfig.DEBUG) {
                    t.printStackTrace()
                }

                // Example: the first attempt gets a 401 with wasInvalidTokenProcessed false, so an
                // event is posted. The cloned retry runs with the flag true, so a second 401 ends
                // in Unauthorized instead of looping.
                if (t.code() == 401) {
                    inlineInvalidAuthorizedRequestExceptionProcessor(
                        accessToken,
                        wasInvalidTokenProcessed,
                        call,
                        result
                    )
                } else {
                    result(Result.failure(t))
                }
            }
        }
    }
}

private fun <T> ViewModel.inlineInvalidAuthorizedRequestExceptionProcessor(
    accessToken: String,
    wasInvalidTokenProcessed: Boolean,
    call: Call<T>,
    result: (Result<Response<T>>) -> Unit
) {
    if (!wasInvalidTokenProcessed) {
        // The clone is taken before posting because the original call has already been executed,
        // and a Retrofit Call can run only once. The retry carries the refreshed token, which
        // TokenInterceptor reads from the store, and passes that token on as its accessToken.
        val newCall = call.clone()
        // Nothing here calls result. It runs only when a receiver of the event invokes
        // onReceivedNewToken or onFailure, and the retry then runs on whichever thread makes that
        // call.
        EventBus.getDefault().post(
            InlineInvalidTokenEvent(
                accessToken,
                onReceivedNewToken = {
                    val c = newCall
                    inlineAuthorizedRequestInternal(
                        accessToken = it,
                        c,
                        result,
                        wasInvalidTokenProcessed = true
                    )
                },
                onFailure = {
                    result(Result.failure(it))
                }
            )
        )
    } else {
        // A second 401 after a renewal gives up with Unauthorized.
        result(Result.failure(Unauthorized()))
    }
}

/**
 * Same flow as inlineAuthorizedRequest, but no access token is passed in or handed to the retry.
 */
fun <T> ViewModel.authorizedRequest(call: Call<T>, result: (Result<Response<T>>) -> Unit) {
    authorizedRequestInternal(call, result)
}

private fun <T> ViewModel.authorizedRequestInternal(
    call: Call<T>,
    result: (Result<Response<T>>) -> Unit,
    wasInvalidTokenProcessed: Boolean = false
) {
    val callResult = runCatching {
        call.execute()
    }

    // Mirrors the inline variant: a thrown 401 HttpException and a 401 response both lead to
    // invalidAuthorizedRequestExceptionProcessor.
    val hasException = callResult.exceptionOrNull().let {
        when (it) {
            is HttpException -> it.code() == 401
            else -> false
        }
    }

    if (hasException) {
        invalidAuthorizedRequestExceptionProcessor(wasInvalidTokenProcessed, call, result)
    } else {
        callResult.onFailure {
            if (BuildConfig.DEBUG) {
                it.printStackTrace()
            }
            result(Result.failure(it))
        }

        if (callResult.isSuccess) {
            val successResponse = callResult.getOrNull()!!
            if (successResponse.isSuccessful) {
                result(Result.success(successResponse))
            } else {
                val t = HttpException(successResponse)
                if (BuildConfig.DEBUG) {
                    t.printStackTrace()
                }

                if (t.code() == 401) {
                    invalidAuthorizedRequestExceptionProcessor(
                        wasInvalidTokenProcessed,
                        call,
                        result
                    )
                } else {
                    result(Result.failure(t))
                }
            }
        }
    }
}

private fun <T> ViewModel.invalidAuthorizedRequestExceptionProcessor(
    wasInvalidTokenProcessed: Boolean,
    call: Call<T>,
    result: (Result<Response<T>>) -> Unit
) {
    if (!wasInvalidTokenProcessed) {
        // The clone is captured before posting because the executed call cannot be executed
        // again. The retry carries the refreshed token, which TokenInterceptor reads from the
        // store.
        val newCall = call.clone()
        // The result callback is left to the event's receiver; if it calls neither
        // onReceivedNewToken nor onFailure, the caller never hears back.
        EventBus.getDefault().post(
            InvalidTokenEvent(
                onReceivedNewToken = {
                    val c = newCall
                    authorizedRequestInternal(c, result, wasInvalidTokenProcessed = true)
                },
                onFailure = {
                    result(Result.failure(it))
                }
            )
        )
    } else {
        result(Result.failure(Unauthorized()))
    }
}

/**
 * executeUserRequest, with its outcome returned instead of passed to a callback.
 */
suspend fun <T> ViewModel.userRequest(call: Call<T>): Result<T> {
    // The assertion below relies on executeUserRequest calling its callback before it returns, and
    // every shown path, including refresh and retry, does so.
    var result: Result<T>? = null
    executeUserRequest(call) { result = it }
    return result!!
}

// Runs a Retrofit call and passes the outcome to the callback. When the server reports
// an expired token (20006 or 401), the token is refreshed and the call is retried once.
@Suppress("UNCHECKED_CAST")
suspend fun <T> ViewModel.executeUserRequest(
    call: Call<T>,
    function: (Result<T>) -> Unit
) {
    // Turns the retry's outcome into the callback's Result: a thrown error, an HttpException for a
    // non-2xx reply, or the body.
    fun report(attempt: Result<Response<T>>) {
        attempt.exceptionOrNull()?.let {
            function(Result.failure(it))
            return
        }
        val response = attempt.getOrThrow()
        if (response.isSuccessful) {
            function(Result.success(response.body() as T))
        } else {
            function(Result.failure(HttpException(response)))
        }
    }

    suspend fun handleFailure(exception: Throwable) {
        // A non-HTTP exception, or one for which getError yields null, is passed on unchanged.
        val error = (exception as? HttpException)?.getError()
        if (error == null) {
            function(Result.failure(exception))
            return
        }
        // Example: an error with code 20006 triggers refreshToken, while code 404 goes straight to
        // the callback as that error.
        val isExpiredToken = error.code == 20006 || error.code == 401

        if (!isExpiredToken) {
            function(Result.failure(error))
            return
        }
        refreshToken { refreshResult ->
            when {
                // A failed refresh reports the original error, not the refresh failure. The retry
                // happens at most once, because report never calls handleFailure.
                refreshResult.isFailure -> function(Result.failure(error))
                // A Retrofit call can only be executed once, so the retry runs on a copy
                else -> report(runCatching { call.clone().execute() })
            }
        }
    }

    // A 2xx reply goes straight to the callback; a thrown exception and a non-2xx reply both go
    // through handleFailure.
    runCatching { call.execute() }
        .onSuccess { response ->
            when {
                response.isSuccessful -> function(Result.success(response.body() as T))
                else -> handleFailure(HttpException(response))
            }
        }
        .onFailure { handleFailure(it) }
}

@Suppress("unchecked_cast")
inline fun <T> ViewModel.executeRpcRequest(
    call: Call<RpcResponse<T>>,
    crossinline result: (Result<T>) -> Unit
) {
    // A 2xx reply must carry a body, and a successful RPC body must carry a result, since both are
    // asserted non-null. After a thrown error, getOrNull yields null, so the block below is
    // skipped.
    runCatching { call.execute() }.onFailure {
        result(Result.failure(it))
    }.getOrNull()?.let {
        if (!it.isSuccessful) {
            result(Result.failure(HttpException(it)))
        } else {
            it.body()!!.let { body ->
                if (!body.isSuccessful) {
                    result(Result.failure(RpcException(body)))
                } else {
                    result(Result.success(body.result!!))
                }
            }
        }
    }
}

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
        call.execute()
    }

    response.handleRpcResult { originalCallResult ->
        val exception = originalCallResult.exceptionOrNull()
        // Example: an RpcException with code -32004 triggers one refresh and retry. Any other
        // code, an HttpException or a thrown error goes to function unchanged.
        if (exception is RpcException && exception.code in listOf(-32013, -32004)) {
            // Token rejected: refresh it, then retry the call once
            refreshToken { tokenResult ->
                tokenResult.onFailure { function(Result.failure<T>(it)) }
                // The retry's outcome, success or failure, goes to function as it is, so a second
                // token error is not retried.
                tokenResult.onSuccess {
                    // A retrofit Call can only be executed once, so retry with a copy
                    val newResponse = runCatching { call.clone().execute() }
                    newResponse.handleRpcResult(function)
                }
            }
        } else {
            function(originalCallResult)
        }
    }
}

/**
 * Routes a call outcome to one callback: a thrown error, an HttpException for a non-2xx reply, an
 * RpcException for a failed body, or the body's result. A success holding no response returns
 * without calling onResult.
 */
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
        if (!body.isSuccessful) {
            onResult(Result.failure<T>(RpcException(body)))
        } else {
            val result = body.result!!
            onResult(Result.success<T>(result))
        }
    }
}

// Runs an RPC call on the default dispatcher, then passes the outcome to the result
// callback on the UI side.
fun <T> ViewModel.executeRpcOnDefault(
    call: Call<RpcResponse<T>>,
    result: (Result<T>) -> Unit
): Job = onDefault {
    // Exactly one branch runs per call, and each one delivers through onUI. The Job returned is
    // the one the onDefault block yields.
    runCatching { call.execute() }
        .onFailure { exception ->
            onUI {
                result(Result.failure(exception))
            }
        }
        .onSuccess { response ->
            when {
                !response.isSuccessful -> {
                    onUI {
                        result(Result.failure(HttpException(response)))
                    }
                }
                // A 2xx reply can still fail at the RPC level; that case is reported as an
                // RpcException built from the body.
                !response.body()!!.isSuccessful -> {
                    onUI {
                        result(Result.failure(RpcException(response.body()!!)))
                    }
                }
                else -> {
                    onUI {
                        result(Result.success(response.body()!!.result!!))
                    }
                }
            }
        }
}
