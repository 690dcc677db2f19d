package hu.peltafen.onkormanyzatom.view.profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getAuthService
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class ProfileViewModel: ViewModel() {

    // Logs out in the background. On an expired session (20006 or 401) the token is
    // refreshed and the request is sent once more; the result goes to the listener on the UI thread.
    fun logout(listener: (Result<Any?>) -> Unit) {
        onDefault {
            val call = getAuthService().logout()
            val result = runCatching { call.execute() }
                .mapCatching { resp -> if (resp.isSuccessful) resp.body() else throw HttpException(resp) }
            result.exceptionOrNull()?.let { e ->
                val error = (e as? HttpException)?.getError()
                when (error?.code) {
                    20006, 401 -> {
                        val tokenResult = runCatching { Executor.authService.refreshToken(RefreshTokenParams(getDeviceId(), UserDBHelper.refreshToken ?: "")).execute() }
                            .mapCatching { resp -> if (resp.isSuccessful) resp.body() else throw HttpException(resp) }
                        if (tokenResult.isSuccess) onUI { tokenResult.getOrNull()?.let { UserDBHelper.saveBearerAuthData(it) } }
                        tokenResult.exceptionOrNull()?.let {
                            // A failed refresh reports the original logout error, not the refresh
                            // error.
                            onUI { listener(Result.failure(error ?: e)) }
                            return@onDefault
                        }

                        // A Retrofit Call can be executed only once, so the retry runs a clone of
                        // the original logout request.
                        val clonedResult = runCatching { call.clone().execute() }
                        clonedResult.exceptionOrNull()?.let {
                            onUI { listener(Result.failure(it)) }
                            return@onDefault
                        }

                        val resp = clonedResult.getOrThrow()
                        if (!resp.isSuccessful) onUI { listener(Result.failure(HttpException(resp))) }
                        else onUI { listener(Result.success(resp.body())) }
                    }
                    else -> {
                        onUI { listener(Result.failure(error ?: e)) }
                        return@onDefault
                    }
                }
                // Every error path has already notified the listener, so this exit stops the
                // second callback below.
                return@onDefault
            }
            onUI { listener(result) }
        }
    }
}
