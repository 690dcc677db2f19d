// Stand-in for the municipality backend: the representatives, their districts and the districts'
// outlines (GeoJSON, served as text as the app reads it), from stubs/data/representatives.json.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Representatives(private val server: StandinServer) : Area {
    private val districts = server.read("representatives.json").asJsonArray.map { it.asJsonObject }

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        if (r.method != "GET" || !r.path.startsWith("api/v2.4/representatives")) return null
        val representatives = districts.mapNotNull { it["representative"] as? JsonObject }
            .map { server.withBase(it.deepCopy(), r.base) }
        return when (val rest = r.path.removePrefix("api/v2.4/representatives")) {
            "/map" -> server.json(JsonArray().apply {
                districts.forEach { district ->
                    add(JsonObject().apply {
                        add("name", district["name"])
                        addProperty("polygon", server.gson.toJson(district["polygon"]))
                        add("representative", district["representative"]?.let { server.withBase(it.deepCopy(), r.base) })
                    })
                }
            })
            "" -> server.json(JsonArray().apply { representatives.forEach(::add) })
            else -> server.json(representatives.firstOrNull { "/${it.asJsonObject["id"].asLong}" == rest }
                ?: throw ApiError(404, -32006, "A kért adat nem található."))
        }
    }
}
