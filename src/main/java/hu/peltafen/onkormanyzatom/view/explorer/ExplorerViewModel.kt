package hu.peltafen.onkormanyzatom.view.explorer

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.EducationTrailDbHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.EducationTrail
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByUserIdParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.getError
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.refreshToken
import retrofit2.Call
import retrofit2.HttpException

class ExplorerViewModel : ViewModel() {

    /**
     * Looks up an education trail by its QR code and reports the result to [listener].
     * When the service rejects the session token (error code 20006 or 401), the token is
     * refreshed and the request is sent once more.
     */
    fun fetchTrails(qr: String, listener: (Result<EducationTrail>) -> Unit) {
        // The trails are kept offline (in a table of their own) in the "kornye" build only.
        val trail = if (BuildConfig.FLAVOR == "kornye") EducationTrailDbHelper.getEducationTrailByQrCode(qr) else null
        if (BuildConfig.FLAVOR == "kornye" && trail != null) {
            onDefault { listener(Result.success(trail)) }
        } else {
            onDefault {
                // Turns the outcome of a call into the result handed to the listener
                fun executeTrailCall(call: Call<EducationTrail>): Result<EducationTrail> =
                    runCatching { call.execute() }.fold(
                        onSuccess = { response ->
                            if (response.isSuccessful) {
                                // body() is nullable, so a successful response with an empty body
                                // becomes a success holding null.
                                @Suppress("UNCHECKED_CAST")
                                Result.success(response.body()) as Result<EducationTrail>
                            } else {
                                // Wrapping non-2xx responses as HttpException lets getError read
                                // the service error code below.
                                Result.failure(HttpException(response))
                            }
                        },
                        onFailure = { Result.failure(it) }
                    )

                val call = Executor.adventuresService.getEducationTrail(qr)
                val result = executeTrailCall(call)

                // Only HTTP errors are examined; success and transport failures such as
                // IOException reach the listener unchanged.
                val error = (result.exceptionOrNull() as? HttpException)?.getError()
                if (error == null) {
                    onUI { listener(result) }
                    return@onDefault
                }
                if (error.code != 20006 && error.code != 401) {
                    onUI { listener(Result.failure(error)) }
                    return@onDefault
                }

                val refreshTokenResult = refreshToken()
                if (refreshTokenResult.isFailure) {
                    // A failed refresh reports the original service error, not the refresh
                    // failure.
                    onUI { listener(Result.failure(error)) }
                    return@onDefault
                }

                // A Retrofit call can only be executed once, so the retry uses a copy of it
                val retryResult = executeTrailCall(call.clone())
                // The retry's outcome is delivered as is, so at most two requests are made and the
                // token is refreshed at most once.
                onUI { listener(retryResult) }
            }
        }
    }

    /**
     * Looks up a city card by the id read from a QR code and reports the result to [listener].
     */
    fun fetchCityCard(id: Long, listener: (Result<CityCard>) -> Unit) {
        val params = GetByUserIdParams(id)
        onDefault {
            val result = runCatching {
                val migz = params.migz()!!
                val response = Executor.apiService.getCityCard(migz.migzHash, params.toRpc("getCityCard", migz.timeStamp)).execute()
                if (!response.isSuccessful) throw HttpException(response)
                response.body()?.result ?: throw RpcException(response.body())
            }
            onUI { deliverCityCard(listener, result) }
        }
    }
}
