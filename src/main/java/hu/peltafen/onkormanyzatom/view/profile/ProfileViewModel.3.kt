package hu.peltafen.onkormanyzatom.view.profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RefreshTokenParams
import hu.peltafen.onkormanyzatom.util.getDeviceId
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.getUserService
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class ProfileViewModel : ViewModel() {
    /**
     * The listener is called exactly once, on the UI thread, and every branch returns right after.
     */
    fun deleteProfile(listener: (Result<Any?>) -> Unit){
        onDefault {
            val call = getUserService().deleteUser()
            // Exceptions thrown by execute are caught here, so they reach the listener as a
            // failure instead of escaping the background block.
            val responseResult = kotlin.runCatching { call.execute() }

            // A hívás eredménye: sikeres válasznál a törzs, egyébként a hiba
            val originalResult: Result<Any?> = responseResult.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        Result.success(response.body())
                    } else {
                        Result.failure(HttpException(response))
                    }
                },
                onFailure = { exception -> Result.failure(exception) }
            )

            // This is null for non-HTTP failures such as network exceptions, and when getError
            // yields nothing. Either way the original result passes through unchanged.
            val error = (originalResult.exceptionOrNull() as? HttpException)?.let { getError(it) }

            if (error == null) {
                // Ha nincs értelmezhető szerverhiba, vidd vissza az eredményt a hívóhoz
                onUI { listener(originalResult) }
                return@onDefault
            }

            // Only codes 20006 and 401 trigger a token refresh. Any other parsed server error goes
            // straight back to the caller.
            if (error.code != 20006 && error.code != 401) {
                // Ha nem token hiba, vidd vissza az eredeti hibát a hívóhoz
                onUI { listener(Result.failure(error)) }
                return@onDefault
            }

            // Hiba: Token lejárt, próbáljuk meg frissíteni
            val refreshParam = RefreshTokenParams(
                deviceId = getDeviceId(),
                refreshToken = UserDBHelper.getRefreshToken() ?: ""
            )

            val refreshResponseResult =
                kotlin.runCatching { Executor.getAuthService().refreshToken(refreshParam).execute() }

            val tokenResult = refreshResponseResult.fold(
                onSuccess = { refreshResponse ->
                    if (refreshResponse.isSuccessful) {
                        Result.success(refreshResponse.body())
                    } else {
                        Result.failure(HttpException(refreshResponse))
                    }
                },
                onFailure = { exception -> Result.failure(exception) }
            )

            // A successful refresh with a null body saves nothing, but the retry below still runs.
            if (tokenResult.isSuccess) {
                // Az új tokenek elmentése
                onUI { tokenResult.getOrNull()?.let { UserDBHelper.saveAuthData(it) } }
            }

            if (tokenResult.isFailure) {
                // Hiba volt a frissítés során, vidd vissza a hibát a hívóhoz
                onUI { listener(Result.failure(error)) }
                return@onDefault
            }

            // Egy már lefutott hívás nem indítható újra, ezért a másolatát futtatjuk
            val retryResponseResult =
                kotlin.runCatching { call.clone().execute() }

            // The call is retried only once. A second token error comes back as a plain
            // HttpException without another refresh.
            retryResponseResult.fold(
                onSuccess = { retryResponse ->
                    if (retryResponse.isSuccessful) {
                        onUI {
                            listener(
                                Result.success(
                                    retryResponse.body()
                                )
                            )
                        }
                        return@onDefault
                    } else {
                        onUI {
                            listener(
                                Result.failure(
                                    HttpException(
                                        retryResponse
                                    )
                                )
                            )
                        }
                        return@onDefault
                    }
                },
                onFailure = { exception ->
                    onUI {
                        listener(
                            Result.failure(
                                exception
                            )
                        )
                    }
                    return@onDefault
                }
            )
        }
    }
}
