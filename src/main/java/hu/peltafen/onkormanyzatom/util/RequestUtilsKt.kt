package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

// Runs a Retrofit call and passes the outcome to the callback. When the server reports
// an expired token (20006 or 401), the token is refreshed and the call is retried once.
@Suppress("UNCHECKED_CAST")
suspend fun <T> ViewModel.executeUserRequest(
    call: Call<T>,
    function: (Result<T>) -> Unit
) {
    // Handles only the retried call. Its failures go straight to the callback without another
    // refresh, so a request is retried at most once.
    fun report(attempt: Result<Response<T>>) {
        attempt.exceptionOrNull()?.let {
            function(Result.failure(it))
            return
        }
        val response = attempt.getOrThrow()
        if (response.isSuccessful) {
            // The cast to T is unchecked, so an empty body is passed on as null.
            function(Result.success(response.body() as T))
        } else {
            function(Result.failure(HttpException(response)))
        }
    }

    suspend fun handleFailure(exception: Throwable) {
        // Non-HTTP exceptions, and HTTP errors with no readable error, reach the callback
        // unchanged.
        val error = (exception as? HttpException)?.getError()
        if (error == null) {
            function(Result.failure(exception))
            return
        }
        val isExpiredToken = error.code == 20006 || error.code == 401

        if (!isExpiredToken) {
            function(Result.failure(error))
            return
        }
        refreshToken { refreshResult ->
            when {
                // A failed refresh reports the original expired-token error, not the refresh
                // error.
                refreshResult.isFailure -> function(Result.failure(error))
                // A Retrofit call can only be executed once, so the retry runs on a copy
                else -> report(runCatching { call.clone().execute() })
            }
        }
    }

    runCatching { call.execute() }
        .onSuccess { response ->
            when {
                response.isSuccessful -> function(Result.success(response.body() as T))
                else -> handleFailure(HttpException(response))
            }
        }
        .onFailure { handleFailure(it) }
}
