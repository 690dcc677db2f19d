package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for notifications. They register the device's push token and page through
 * notification history for signed-in users and guests. They also read and save the notification
 * settings object, and update, delete or load a single notification by id. History pages are
 * bounded by the from and until query values, with a limit that defaults to 20.
 */
interface NotificationService {

    @PUT("api/v2.4/notifications/push-token")
    fun registerPushToken(@Body body: PushTokenParams): Call<Any>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for from or until
     * drops that bound from the request.
     */
    @GET("api/v2.4/notifications/history")
    fun getNotifications(
        @Query("from") from: Long?,
        @Query("limit") limit: Int = 20,
        @Query("until") until: Long?
    ): Call<List<Notification>>

    @GET("api/v2.4/notifications/guest-history")
    fun getGuestNotifications(
        @Query("from") from: Long?,
        @Query("limit") limit: Int = 20,
        @Query("until") until: Long?
    ): Call<List<Notification>>

    @GET("api/v2.4/notifications/notification-states")
    fun getNotificationStates(): Call<NotificationPreferences.NotificationSettings>

    @PUT("api/v2.4/notifications/notification-states")
    fun changeNotificationStates(@Body params: NotificationPreferences.NotificationSettings): Call<Void?>

    /**
     * Uses the same path and body as EventService.updateEventStatus, but returns Call<Any> instead
     * of Call<Void>.
     */
    @PUT("api/v2.4/events/{id}/notification")
    fun setEventStatus(
        @Path("id") id: Long,
        @Body body: EventNotificationParams
    ): Call<Any>

    @DELETE("api/v2.4/notifications/{id}")
    fun deleteNotification(
        @Path("id") id: Long
    ): Call<Any>

    @PUT("api/v2.4/notifications/{id}")
    fun updateNotification(@Path("id") id: Long,
                           @Body body: UpdateNotificationParams): Call<Any>

    @GET("api/v2.4/notifications/general/{id}")
    fun getNotificationBy(@Path("id") id: Long): Call<Notification>
}
