// Stand-in for the municipality backend: the smart map's places and the city card, from
// stubs/data/city-cards.json. A place that accepts the card has one-off QR codes (never served to
// the app); scanning one redeems the place's discount once. Redemptions and each user's answer to
// the contribution question are kept in memory.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class CityCards(private val server: StandinServer) : Area {
    private val places = server.read("city-cards.json").asJsonArray.map { it.asJsonObject }

    /** Per QR code, the id of the user who redeemed it. */
    val usedCodes = mutableMapOf<String, Long>()
    /** (user id, place id) of every redemption, in order. */
    val redemptions = mutableListOf<Pair<Long, Long>>()
    /** Per (user id, place id), the user's last answer to the contribution question. */
    val contributions = mutableMapOf<Pair<Long, Long>, Boolean>()

    override fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = when (method) {
        "getCityCards" -> JsonArray().apply { places.forEach { add(card(it, r)) } }
        "getCityCard" -> places.firstOrNull { it["id"].asLong == params["id"]?.asLong }?.let { card(it, r) }
            ?: throw ApiError(200, -32006, "A kért adat nem található.")
        else -> null
    }

    override fun route(r: StandinServer.Request): StandinServer.Reply? = when ("${r.method} ${r.path}") {
        "POST api/v2.4/city-cards/qr" -> server.json(redeem(r.session().userId, r.json["qrCode"]?.asString, r.base))
        "PUT api/v2.4/city-cards/contribution" -> {
            val userId = r.session().userId
            val place = placeOf(r.json["qrCode"]?.asString)
            synchronized(this) { contributions[userId to place["id"].asLong] = r.json["contribution"].asBoolean }
            StandinServer.Reply(204)
        }
        else -> null
    }

    private fun placeOf(code: String?) = places.firstOrNull { p -> p.getAsJsonArray("qrCodes").any { it.asString == code } }
        ?: throw ApiError(404, -9006, "A kód érvénytelen.")

    /** Redeems an unused code of a place that accepts the card: the place's discount data for the redeem screen. */
    @Synchronized
    private fun redeem(userId: Long, code: String?, base: String): JsonObject {
        val place = placeOf(code)
        if (code in usedCodes) throw ApiError(409, -9007, "A kódot már felhasználták.")
        val placeId = place["id"].asLong
        usedCodes[code!!] = userId
        redemptions += userId to placeId
        return JsonObject().apply {
            addProperty("id", placeId)
            add("name", place["mainTitle"])
            add("imageUrl", server.withBase(place["image"].deepCopy(), base))
            add("minimum_purchase_limit", place["minimum_purchase_limit"])
            add("discount", place["discount"])
            addProperty("discountCount", redemptions.count { it == userId to placeId })
            addProperty("userContributed", contributions[userId to placeId])
            addProperty("userId", userId.toString())
        }
    }

    /** The place as the app reads it, with what the signed-in user (if any) has done there. */
    @Synchronized
    private fun card(place: JsonObject, r: StandinServer.Request): JsonElement {
        val card = server.withBase(place.deepCopy(), r.base).asJsonObject.apply { remove("qrCodes") }
        server.accounts.session(r.bearer)?.userId?.let { userId ->
            val placeId = place["id"].asLong
            card.addProperty("discountUsed", redemptions.any { it == userId to placeId })
            card.addProperty("userContributed", contributions[userId to placeId])
        }
        return card
    }
}
