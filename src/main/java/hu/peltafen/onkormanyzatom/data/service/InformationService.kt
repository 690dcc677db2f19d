package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Information
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit endpoints that each return a list of Information items, from the information and
 * information2 paths.
 */
interface InformationService {
    @GET("api/v2.4/information")
    fun getInformation(): Call<List<Information>>

    @GET("api/v2.4/information2")
    fun getInformation2(): Call<List<Information>>

}
