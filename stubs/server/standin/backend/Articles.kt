// Stand-in for the municipality backend: the news (JSON-RPC getAllArticles and getArticleById, the
// categories under api/v2.4/articles/categories) and the traffic information (api/v2.4/traffic-info),
// from stubs/data/articles.json, article-categories.json and trafficInformations.json. Their created
// times are counted back from the server's start ("createdHoursAgo"); a page holds the items created
// at or before "from", newest first. A signed-in user's articles say whether the user has opened
// them (the "newsOpen" stats, StandinServer.seen).
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal class Articles(private val server: StandinServer) : Area {
    private val startedAt = now()

    private val categories = server.read("article-categories.json").asJsonArray.map { it.asJsonObject }

    private val articles = items("articles.json").onEach { article ->
        article.add("category", categories.first { it["id"].asInt == article["categoryId"].asInt })
    }

    private val trafficInformations = items("trafficInformations.json")

    private val trafficById = Regex("api/v2\\.4/traffic-info/(\\d+)")

    /** The items of a data file as the app reads them (created in epoch seconds), newest first. */
    private fun items(file: String) = server.read(file).asJsonArray.map { item ->
        item.asJsonObject.deepCopy().apply { addProperty("created", startedAt - remove("createdHoursAgo").asLong * 3600) }
    }.sortedByDescending { it["created"].asLong }

    override fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = when (method) {
        "getAllArticles" -> {
            val categoryId = params["categoryId"]?.asInt
            page(articles.filter { categoryId == null || it["categoryId"].asInt == categoryId }, params.from(), params["limit"]?.asInt, r)
        }
        "getArticleById" -> articles.firstOrNull { it["id"].asLong == params["id"]?.asLong }?.let { article(it, r) }
            ?: throw ApiError(200, -32006, "A kért adat nem található.")
        else -> null
    }

    override fun route(r: StandinServer.Request): StandinServer.Reply? = when {
        r.method != "GET" -> null
        r.path == "api/v2.4/articles/categories" -> server.json(JsonArray().apply { categories.forEach { add(it) } })
        r.path == "api/v2.4/traffic-info" ->
            server.json(page(trafficInformations, r.query["from"]?.toLongOrNull(), r.query["limit"]?.toIntOrNull(), r))
        trafficById.matches(r.path) -> {
            val id = trafficById.find(r.path)!!.groupValues[1].toLong()
            server.json(trafficInformations.firstOrNull { it["id"].asLong == id }?.let { server.withBase(it.deepCopy(), r.base) }
                ?: throw ApiError(404, 40402, "A közlekedési információ nem található."))
        }
        else -> null
    }

    private fun JsonObject.from() = get("from")?.takeUnless { it.isJsonNull }?.asLong

    /** A page of [items] by their created times (see [page]), as the app reads them. */
    private fun page(items: List<JsonObject>, from: Long?, limit: Int?, r: StandinServer.Request) = JsonArray().apply {
        page(items, "created", from, limit).forEach { add(article(it, r)) }
    }

    /** The item under the request's host; for a signed-in user an article says whether they have opened it. */
    private fun article(item: JsonObject, r: StandinServer.Request) = (server.withBase(item.deepCopy(), r.base) as JsonObject).apply {
        if (item !in articles) return@apply
        val userId = server.accounts.session(r.bearer)?.userId ?: return@apply
        addProperty("viewed", synchronized(server) { item["id"].asLong in server.seen[userId]?.get("articles").orEmpty() })
    }
}
