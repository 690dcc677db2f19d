/*
 * Retrofit calls for city cards: look up the card data behind a QR code, redeem the card, and set
 * its contribution flag. The first two calls share the CardRedemption body.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface CityCardService {
    @POST("api/v2.4/city-cards/qr")
    fun getDataByQr(@Body body: CardRedemption): Call<RedeemCardData>

    @POST("api/v2.4/city-cards/redemption")
    fun cardRedemption(@Body body: CardRedemption): Call<CardRedemptionResponse>

    @PUT("api/v2.4/city-cards/contribution")
    fun cardContribution(@Body body: CardContribution): Call<Void>
}
