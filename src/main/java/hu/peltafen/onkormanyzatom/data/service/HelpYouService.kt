/*
 * Retrofit calls that fetch the help-you data and post a contact message. The message call answers
 * with only its response status.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.HelpYou
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HelpYouService {
    @GET("api/v2.4/help-you")
    fun getHelpYouData(): Call<HelpYou>

    @POST("api/v2.4/help-you/messages")
    fun sendMessage(@Body body: HelpYouMessageParam): Call<Void>
}
