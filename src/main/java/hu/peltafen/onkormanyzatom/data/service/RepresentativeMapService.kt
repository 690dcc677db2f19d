/*
 * Retrofit calls for representatives: the map items, the full list, and one representative by id.
 * Unlike QuestionnaireService, these answers are typed non-null.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Representative
import hu.peltafen.onkormanyzatom.data.model.RepresentativeMapItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RepresentativeMapService {
    @GET("api/v2.4/representatives/map")
    fun getRepresentativeMap(): Call<List<RepresentativeMapItem>>

    @GET("api/v2.4/representatives")
    fun getRepresentativeList(): Call<List<Representative>>

    @GET("api/v2.4/representatives/{id}")
    fun getRepresentativeBy(@Path("id") id: Long): Call<Representative>
}
