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
import hu.peltafen.onkormanyzatom.data.service.UserService
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

// Blocks the calling thread until the Firebase installation id is available.
fun getDeviceId() = Tasks.await(FirebaseInstallations.getInstance().id)

/**
 * getDeviceId blocks, so it runs inside onDefault and the callback is delivered through onUI.
 */
fun ViewModel.deviceId(result: (String) -> Unit) {
    onDefault {
        val deviceId = getDeviceId()
        onUI { result(deviceId) }
    }
}

/**
 * getDeviceId blocks, so it runs inside onDefault and the callback is delivered through onUI.
 */
fun LifecycleOwner.deviceId(result: (String) -> Unit) {
    onDefault {
        val deviceId = getDeviceId()
        onUI { result(deviceId) }
    }
}

val ViewModel.authService: AuthService
    get() = Executor.authService
val ViewModel.userService: UserService
    get() = Executor.userService
val ViewModel.apiService: ApiService
    get() = Executor.apiService
val ViewModel.notificationService: NotificationService
    get() = Executor.notificationService
/**
 * Alias for apiService, so content calls share the same service instance.
 */
val ViewModel.contentService: ApiService
    get() = apiService

/**
 * call.execute() blocks, and result is invoked on the calling thread. Call this off the main
 * thread.
 */
fun <T> ViewModel.executeRequest(call: Call<T>, result: (Result<T>) -> Unit) {
    val callResult = runCatching {
        call.execute()
    }

    callResult.onFailure {
        result(Result.failure(it))
    }

    if (callResult.isSuccess) {
        val successResponse = callResult.getOrNull()!!
        if (successResponse.isSuccessful) {
            // A successful response may have a null body, for example 204. The cast passes that
            // null through as T.
            @Suppress("UNCHECKED_CAST")
            result(Result.success(successResponse.body() as T))
        } else {
            val t = HttpException(successResponse)
            result(Result.failure(t))
        }
    }
}

suspend inline fun ViewModel.refreshToken(result: (Result<BearerAuthData>) -> Unit) {
    val deviceId = getDeviceId()
    // With no stored refresh token the refresh request is still sent, with an empty value.
    val refreshToken = UserDBHelper.refreshToken ?: ""

    val params = RefreshTokenParams(
        deviceId = deviceId,
        refreshToken = refreshToken
    )

    val call = authService.refreshToken(params)
    val tokenResult = runCatching {
        call.execute()
    }

    tokenResult.onFailure {
        val failure = Result.failure<BearerAuthData>(it)
        if (failure.isSuccess) {
            onUI { receivedNewToken(failure) }
        }
        result(failure)
    }

    if (tokenResult.isSuccess) {
        val successResponse = tokenResult.getOrNull()!!
        if (successResponse.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            val success = Result.success(successResponse.body()) as Result<BearerAuthData>
            if (success.isSuccess) {
                onUI { receivedNewToken(success) }
            }
            result(success)
        } else {
            val t = HttpException(successResponse)
            val failure = Result.failure<BearerAuthData>(t)
            if (failure.isSuccess) {
                onUI { receivedNewToken(failure) }
            }
            result(failure)
        }
    }
}

typealias InlineAuthorizedRequest<T> = suspend CoroutineScope.(
    accessToken: String,
    result: (Result<Response<T>>) -> Unit
) -> Unit

fun <T> ViewModel.inlineAuthorizedRequest(
    accessToken: String,
    call: Call<T>,
    result: (Result<Response<T>>) -> Unit
) {
    // Starts with wasInvalidTokenProcessed = false, so each caller gets exactly one refresh
    // attempt.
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

    // A thrown HttpException with code 401 takes the same refresh path as a 401 response. Other
    // exceptions fail without a retry.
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

                // Only 401 triggers a token refresh. Other non-2xx codes fail with the
                // HttpException.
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
    // Only one refresh is attempted per request. The retry runs with wasInvalidTokenProcessed =
    // true, so a second 401 ends here with Unauthorized instead of looping.
    if (!wasInvalidTokenProcessed) {
        // The request and a clone are taken before posting because the original call has already
        // been executed, and a Retrofit Call can run only once.
        val request = call.request()
        val newCall = call.clone()
        // The token from onReceivedNewToken replaces only the Authorization header of a copy of
        // the original request. The retry also passes that token on as its accessToken.
        EventBus.getDefault().post(
            InlineInvalidTokenEvent(
                accessToken,
                onReceivedNewToken = {
                    val newRequest = request.newBuilder()
                        .header("Authorization", "Bearer $it")
                        .build()

                    val callFactory = Executor.client
                    val newInvocation = callFactory.newCall(newRequest)

                    val c = Call<T>(newCall.delegate.run { downCast(newInvocation) })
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
        result(Result.failure(Unauthorized()))
    }
}

fun <T> ViewModel.authorizedRequest(call: Call<T>, result: (Result<Response<T>>) -> Unit) {
    // Starts with wasInvalidTokenProcessed = false, so each caller gets exactly one refresh
    // attempt.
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

    // A thrown 401 HttpException is routed to the refresh path like a 401 response. Any other
    // exception is reported as a failure.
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

                // Only 401 triggers a refresh. Every other unsuccessful code fails directly.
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
    // Only one refresh is attempted per request. A 401 on the retried call reaches the else branch
    // and fails with Unauthorized.
    if (!wasInvalidTokenProcessed) {
        // The request and a clone are captured before posting because the executed call cannot be
        // executed again.
        val request = call.request()
        val newCall = call.clone()
        // The retry reuses the original request with only the Authorization header set to the
        // token given to onReceivedNewToken.
        EventBus.getDefault().post(
            InvalidTokenEvent(
                onReceivedNewToken = {
                    val newRequest = request.newBuilder()
                        .header("Authorization", "Bearer $it")
                        .build()

                    val callFactory = Executor.client
                    val newInvocation = callFactory.newCall(newRequest)

                    val c = Call<T>(newCall.delegate.run { downCast(newInvocation) })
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
