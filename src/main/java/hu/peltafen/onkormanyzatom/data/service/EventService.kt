package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Event
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints for events. Each can fetch the event list or one event by id, in both a
 * signed-in and a guest form. A PUT sends notification params for one event and expects no
 * response body.
 */
interface EventService {
    @GET("api/v2.4/events")
    fun getEvents(): Call<List<Event>>

    @GET("api/v2.4/events/{id}")
    fun getEventBy(@Path("id") id: Long): Call<Event?>

    @GET("api/v2.4/events/guest")
    fun getGuestEvents(): Call<List<Event>>

    @GET("api/v2.4/events/{id}/guest/")
    fun getGuestEventBy(@Path("id") id: Long): Call<Event?>

    @PUT("api/v2.4/events/{id}/notification")
    fun updateEventStatus(
        @Path("id") id: Long,
        @Body body: EventNotificationParams
    ): Call<Void>
}
