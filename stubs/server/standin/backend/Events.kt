// Stand-in for the municipality backend: the events (EventService: the signed-in user's and the
// guest's lists and single events, and the user's answer to an event), from stubs/data/events.json.
// An event starts "startsInHours" after the server's start (counted from the full hour) and lasts
// "durationHours"; the lists hold the events that haven't ended, soonest first. The app reads the
// event's times as dates (ISO 8601 strings). Each user's answers (status and reminder) are kept in
// memory.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal class Events(private val server: StandinServer) : Area {
    private val hour = now() / 3600 * 3600

    /** The events with their times in epoch seconds ("from", "to", "createdAt"), soonest first. */
    private val events = server.read("events.json").asJsonArray.map { it.asJsonObject }.map { event ->
        event.deepCopy().apply {
            val from = hour + remove("startsInHours").asLong * 3600
            addProperty("from", from)
            addProperty("to", from + remove("durationHours").asLong * 3600)
            addProperty("createdAt", hour - remove("createdHoursAgo").asLong * 3600)
        }
    }.sortedBy { it["from"].asLong }

    /** Per user id and event id, the user's answer: status and reminder (seconds before the start). */
    val answers = mutableMapOf<Long, MutableMap<Long, Pair<String, Long>>>()

    private val byId = Regex("api/v2\\.4/events/(\\d+)")
    private val guestById = Regex("api/v2\\.4/events/(\\d+)/guest")
    private val notification = Regex("api/v2\\.4/events/(\\d+)/notification")

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        val path = r.path
        return when {
            r.method == "GET" && path == "api/v2.4/events" -> server.json(list(r, r.session().userId))
            r.method == "GET" && path == "api/v2.4/events/guest" -> server.json(list(r, null))
            r.method == "GET" && byId.matches(path) -> server.json(event(idIn(byId, path), r, r.session().userId))
            r.method == "GET" && guestById.matches(path) -> server.json(event(idIn(guestById, path), r, null))
            r.method == "PUT" && notification.matches(path) -> {
                val userId = r.session().userId
                val id = idIn(notification, path)
                val status = r.json["status"]?.asString
                if (status !in listOf("ACCEPT", "REJECT", "MAYBE", "NOTHING")) throw ApiError(400, 40001, "A kérés érvénytelen.")
                synchronized(this) { answers.getOrPut(userId) { mutableMapOf() }[id] = status!! to r.json["reminder"].asLong }
                StandinServer.Reply(204)
            }
            else -> null
        }
    }

    private fun idIn(regex: Regex, path: String): Long {
        val id = regex.find(path)!!.groupValues[1].toLong()
        if (events.none { it["id"].asLong == id }) throw ApiError(404, 40403, "Az esemény nem található.")
        return id
    }

    /** The events that haven't ended, soonest first; a signed-in user's (null: a guest's). */
    private fun list(r: StandinServer.Request, userId: Long?) = JsonArray().apply {
        events.filter { it["to"].asLong >= now() }.forEach { add(json(it, r, userId)) }
    }

    private fun event(id: Long, r: StandinServer.Request, userId: Long?) = json(events.first { it["id"].asLong == id }, r, userId)

    /** The event as the app reads it: times as ISO 8601 dates, and a signed-in user's answer (NOTHING before any). */
    @Synchronized
    private fun json(event: JsonObject, r: StandinServer.Request, userId: Long?) = (server.withBase(event.deepCopy(), r.base) as JsonObject).apply {
        addProperty("date_from", iso(remove("from").asLong))
        addProperty("date_to", iso(remove("to").asLong))
        addProperty("created", iso(remove("createdAt").asLong))
        if (userId != null) {
            val answer = answers[userId]?.get(event["id"].asLong)
            addProperty("status", answer?.first ?: "NOTHING")
            addProperty("reminder", answer?.second)
        }
    }

    private fun iso(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds * 1000))
}
