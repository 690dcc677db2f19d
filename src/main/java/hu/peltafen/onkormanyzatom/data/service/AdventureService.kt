/*
 * Retrofit endpoints for adventures and education trails. Each method returns a Call that does
 * nothing until it is executed or enqueued.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.EducationTrail
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AdventureService {
    @GET("api/v2.4/adventures/{id}/points")
    fun getAdventurePoints(@Path("id") adventureId: Long): Call<List<Point>>

    /**
     * These PUT endpoints send no body and return Void, so only the HTTP status shows whether the
     * call succeeded.
     */
    @PUT("api/v2.4/adventures/{id}/completed")
    fun setAdventureCompleted(@Path("id") id: Long): Call<Void>

    @PUT("api/v2.4/adventures/points/{id}/completed")
    fun setAdventurePointCompleted(@Path("id") id: Long): Call<Void>

    @PUT("api/v2.4/adventures/points/{id}/task-completed")
    fun setAdventurePointTaskCompleted(@Path("id") id: Long): Call<Void>

    /**
     * page selects which page of trails the server returns.
     */
    @GET("api/v2.4/education-trails")
    fun getAllEducationTrail(@Query("page") page: Int): Call<List<EducationTrail>>

    /**
     * qrCode is sent as a query parameter, which Retrofit URL-encodes.
     */
    @GET("api/v2.4/education-trails/by-qr")
    fun getEducationTrail(@Query("qrCode") qrCode: String): Call<EducationTrail>
}
