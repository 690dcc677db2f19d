// Stand-in for the municipality backend: the two publication lists (api/v2.4/publications and
// publications2, a page of those created at or before "from", newest first, and one by id) from
// stubs/data/publications.json and publications2.json, and their PDF documents under
// files/publications/, made from each publication's "pages" (the first line of a page is its
// heading). Created times are counted back from the server's start ("createdDaysAgo").
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Publications(private val server: StandinServer) : Area {
    private val startedAt = now()

    private val lists = listOf("publications", "publications2").associateWith { name ->
        server.read("$name.json").asJsonArray.map { item ->
            item.asJsonObject.deepCopy().apply { addProperty("created", startedAt - remove("createdDaysAgo").asLong * 86400) }
        }.sortedByDescending { it["created"].asLong }
    }

    private val byId = Regex("api/v2\\.4/(publications2?)/(\\d+)")

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        if (r.method != "GET") return null
        val path = r.path
        lists[path.removePrefix("api/v2.4/")]?.let { items ->
            return server.json(JsonArray().apply {
                page(items, "created", r.query["from"]?.toLongOrNull(), r.query["limit"]?.toIntOrNull()).forEach { add(json(it, r)) }
            })
        }
        byId.matchEntire(path)?.let { match ->
            val id = match.groupValues[2].toLong()
            return server.json(lists.getValue(match.groupValues[1]).firstOrNull { it["id"].asLong == id }?.let { json(it, r) }
                ?: throw ApiError(404, 40404, "A kiadvány nem található."))
        }
        if (!path.startsWith("files/publications/")) return null
        val document = lists.values.flatten().firstOrNull { it["pdf"]?.takeUnless { p -> p.isJsonNull }?.asString == "/$path" } ?: return null
        return StandinServer.Reply(200, pdf(document.getAsJsonArray("pages").map { it.asJsonArray.map { l -> l.asString } }), "application/pdf")
    }

    /** The publication as the app reads it (its pages are the PDF's), under the request's host. */
    private fun json(item: JsonObject, r: StandinServer.Request) =
        (server.withBase(item.deepCopy(), r.base) as JsonObject).apply { remove("pages") }
}
