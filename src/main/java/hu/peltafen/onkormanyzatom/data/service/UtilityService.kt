/*
 * Retrofit calls for public utilities: the utility list, all utility notifications, and one
 * notification by id given in the path. None of these calls sends a body or a query parameter.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.UtilityMain
import hu.peltafen.onkormanyzatom.data.model.UtilityNotification
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface UtilityService {
    @GET("api/v2.4/utilities")
    fun getUtilities(): Call<List<UtilityMain>>

    @GET("api/v2.4/utilities/notifications")
    fun getUtilityNotifications(): Call<List<UtilityNotification>>

    @GET("api/v2.4/utilities/notifications/{id}")
    fun getUtilityNotificationsBy(@Path("id") id: Long): Call<UtilityNotification>
}
