package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Publication
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for publications, each returning a list paged by a from value and a limit, or
 * one item by id. The publications2 paths mirror the first pair with the same parameters and
 * return types.
 */
interface PublicationService {
    @GET("api/v2.4/publications")
    fun getPublications(
        @Query("from") from: Long?,
        @Query("limit") limit: Int
    ): Call<List<Publication>>

    @GET("api/v2.4/publications/{id}")
    fun getPublicationBy(@Path("id") id: Long): Call<Publication?>

    @GET("api/v2.4/publications2")
    fun getPublications2(
        @Query("from") from: Long?,
        @Query("limit") limit: Int
    ): Call<List<Publication>>

    @GET("api/v2.4/publications2/{id}")
    fun getPublication2By(@Path("id") id: Long): Call<Publication?>
}
