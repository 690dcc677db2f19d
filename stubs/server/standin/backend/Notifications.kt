// Stand-in for the municipality backend: the notifications area (NotificationService's history,
// guest history, one notification by id, read and deleted). The items come from
// stubs/data/notifications.json, their sent times counted back from the server's start; what each
// user has read or deleted is kept in memory.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Notifications(private val server: StandinServer) : Area {
    private val startedAt = now()

    /** The items as the app reads them, newest first; "public" ones are in the guest history too. */
    private val items: List<JsonObject> = (server.read("notifications.json") as JsonArray).map { it.asJsonObject }
        .map { item ->
            item.deepCopy().apply {
                addProperty("sent", startedAt - remove("sentMinutesAgo").asLong * 60)
                addProperty("viewed", false)
            }
        }
        .sortedByDescending { it["sent"].asLong }

    /** Per user id, the notification ids the user has read / deleted. */
    val read = mutableMapOf<Long, MutableSet<Long>>()
    val deleted = mutableMapOf<Long, MutableSet<Long>>()

    private val byId = Regex("api/v2\\.4/notifications/(\\d+)")
    private val generalById = Regex("api/v2\\.4/notifications/general/(\\d+)")

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        val path = r.path
        return when {
            r.method == "GET" && path == "api/v2.4/notifications/history" -> server.json(history(r, r.session().userId))
            r.method == "GET" && path == "api/v2.4/notifications/guest-history" -> server.json(history(r, null))
            r.method == "GET" && generalById.matches(path) -> {
                val id = generalById.find(path)!!.groupValues[1].toLong()
                val userId = server.accounts.session(r.bearer)?.userId
                server.json(visible(userId).firstOrNull { it["id"].asLong == id }?.let { withState(it, userId, r.base) } ?: notFound())
            }
            r.method == "PUT" && byId.matches(path) -> {
                val userId = r.session().userId
                val id = own(userId, path)
                synchronized(this) {
                    if (r.json["read"]?.asBoolean == true) read.getOrPut(userId) { mutableSetOf() } += id
                    else read[userId]?.remove(id)
                }
                if (r.json["read"]?.asBoolean == true) server.markSeen(userId, "notifications", id)
                StandinServer.Reply(204)
            }
            r.method == "DELETE" && byId.matches(path) -> {
                val userId = r.session().userId
                val id = own(userId, path)
                synchronized(this) { deleted.getOrPut(userId) { mutableSetOf() } += id }
                server.markSeen(userId, "notifications", id)
                StandinServer.Reply(204)
            }
            else -> null
        }
    }

    /** A signed-in user's (or, for null, a guest's) items: sent at or before "from", at or after "until", newest first. */
    private fun history(r: StandinServer.Request, userId: Long?): JsonArray {
        val from = r.query["from"]?.toLongOrNull() ?: Long.MAX_VALUE
        val until = r.query["until"]?.toLongOrNull() ?: Long.MIN_VALUE
        val limit = r.query["limit"]?.toIntOrNull() ?: 20
        return JsonArray().apply {
            visible(userId).filter { it["sent"].asLong in until..from }.take(limit).forEach { add(withState(it, userId, r.base)) }
        }
    }

    @Synchronized
    private fun visible(userId: Long?) = if (userId == null) items.filter { it["public"].asBoolean }
    else items.filter { it["id"].asLong !in deleted[userId].orEmpty() }

    @Synchronized
    private fun withState(item: JsonObject, userId: Long?, base: String) = (server.withBase(item.deepCopy(), base) as JsonObject).apply {
        remove("public")
        addProperty("viewed", userId != null && item["id"].asLong in read[userId].orEmpty())
    }

    /** The id in the path, when it names one of the user's (not deleted) notifications. */
    private fun own(userId: Long, path: String): Long {
        val id = byId.find(path)!!.groupValues[1].toLong()
        if (visible(userId).none { it["id"].asLong == id }) notFound()
        return id
    }

    private fun notFound(): Nothing = throw ApiError(404, 40401, "Az értesítés nem található.")
}
