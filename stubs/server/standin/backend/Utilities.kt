// Stand-in for the municipality backend: the public utilities (providers and the pages they link
// to) and the utility announcements, from stubs/data/utilities.json. An announcement concerns the
// signed-in user ("interesting") when it comes from a provider the user follows or names a street
// of the user's notification places.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Utilities(private val server: StandinServer) : Area {
    /** Announcement dates count from the server's start (days in the data). */
    private val start = System.currentTimeMillis() / 1000
    private val data = server.read("utilities.json").asJsonObject
    private val organizations = server.config.getAsJsonArray("publicUtilityOrganizations").map { it.asJsonObject }

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        if (r.method != "GET") return null
        val id = r.path.removePrefix("api/v2.4/utilities/notifications/")
        return when {
            r.path == "api/v2.4/utilities" -> server.json(server.withBase(data.getAsJsonArray("utilities").deepCopy(), r.base))
            r.path == "api/v2.4/utilities/notifications" -> {
                val user = server.accounts.user(r.session().userId)
                server.json(JsonArray().apply { announcements(user, r.base).forEach(::add) })
            }
            id != r.path -> {
                val user = server.accounts.user(r.session().userId)
                server.json(announcements(user, r.base).firstOrNull { it["id"].asString == id }
                    ?: throw ApiError(404, 404, "A közlemény nem található."))
            }
            else -> null
        }
    }

    /** The announcements as the app reads them (UtilityNotification), dates in epoch seconds. */
    private fun announcements(user: User, base: String) = data.getAsJsonArray("announcements").map { it.asJsonObject }.map { a ->
        val organization = organizations.first { it["id"].asInt == a["organizationId"].asInt }
        val locations = a.getAsJsonArray("locations").map { it.asString }
        val streets = user.notificationPlaces?.mapNotNull { (it as? JsonObject)?.get("streetName")?.asString }.orEmpty()
        JsonObject().apply {
            add("id", a["id"])
            add("title", a["title"])
            add("description", a["description"])
            add("organizationName", organization["name"])
            addProperty("organizationIconURL", base + "files/icons/utility-${organization["id"].asInt}.png")
            add("categoryName", a["categoryName"])
            addProperty("startDate", start + a["startDays"].asLong * 86400)
            addProperty("endDate", start + a["endDays"].asLong * 86400)
            add("locations", a["locations"])
            addProperty("interesting", organization["id"].asInt in user.organizationIds.orEmpty() ||
                locations.any { l -> streets.any { l.startsWith(it) } })
        }
    }
}
