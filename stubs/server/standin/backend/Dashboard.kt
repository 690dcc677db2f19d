// Stand-in for the municipality backend: the dashboard's JSON-RPC calls. getWeather answers the
// current weather from stubs/data/weather.json; getSelfGovernmentData the older municipality record
// (stubs/data/municipality.json, its map, YouTube and streets entries and which modules are switched
// on taken from the config); voteModule counts each signed-in user's vote for a module once.
package standin.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class Dashboard(private val server: StandinServer) : Area {
    /** Per module id, each voter's user id and whether the vote was for the module. */
    val votes = mutableMapOf<Int, MutableMap<Long, Boolean>>()

    override fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = when (method) {
        "getWeather" -> server.read("weather.json")
        "getSelfGovernmentData" -> municipality(r.base)
        "voteModule" -> {
            val session = server.accounts.session(r.bearer) ?: throw ApiError(200, -32013, "A munkamenet lejárt, jelentkezzen be újra.")
            val moduleId = params["moduleId"].asInt
            synchronized(votes) {
                val voters = votes.getOrPut(moduleId) { mutableMapOf() }
                if (session.userId in voters) throw ApiError(200, -32000, "Erre a modulra már szavazott.")
                voters[session.userId] = params["positive"].asBoolean
            }
            JsonPrimitive(true)
        }
        else -> null
    }

    private fun municipality(base: String) = server.read("municipality.json").asJsonObject.apply {
        val config = server.config
        val names = config.getAsJsonArray("modules").map { it.asJsonObject["name"].asString }.toSet()
        config.getAsJsonObject("smartMap")?.let { map ->
            addProperty("mapCenterLat", map.getAsJsonObject("mapPosition")["latitude"].asDouble)
            addProperty("mapCenterLng", map.getAsJsonObject("mapPosition")["longitude"].asDouble)
            addProperty("zoomLevel", map["zoomLevel"].asFloat)
        }
        config.getAsJsonObject("youTube")?.let { yt ->
            addProperty(if (yt["type"]?.asString == "channel") "youtubeChannelId" else "youtubePlaylistId", yt["identifier"].asString)
        }
        addProperty("imagesZip", base + "files/images.zip")
        addProperty("streetsDb", base + "files/streets.sqlite")
        add("modules", JsonObject().apply {
            moduleFlags.forEach { (flag, name) -> addProperty(flag, name in names) }
            addProperty("unsolvedProblemsView", config.getAsJsonObject("problems")?.get("unsolvedProblemsVisible")?.asBoolean == true)
        })
    }

    private companion object {
        /** The older record's module switches and the config module each one stands for. */
        val moduleFlags = mapOf(
            "articles" to "articles", "events" to "events", "pois" to "smartMap", "questionnaires" to "questionnaires",
            "problems" to "problems", "cityCards" to "smartMap", "publications" to "publications",
            "infoPage" to "informations", "youtubeChannel" to "youTube", "notifications" to "notifications",
            "ecard" to "eCard", "publicUtility" to "publicUtility", "cityCard" to "cityCard",
            "trafficInformation" to "trafficInformations", "municipalityTv" to "streamTv", "cityAdventurer" to "cityAdventurer"
        )
    }
}
