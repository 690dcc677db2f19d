// Stand-in for the municipality backend: the galleries (GalleryService): the galleries as the
// filter's categories and their images, newest first, page by page and of one gallery or all. From
// stubs/data/gallery.json; an image's "daysAgo" is counted back from the server's start into its
// date (epoch seconds).
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class Galleries(private val server: StandinServer) : Area {
    private val startedAt = now()
    private val galleries = server.read("gallery.json").asJsonArray.map { it.asJsonObject }

    /** Each image with its gallery's id, newest first. */
    private val images: List<Pair<Long, JsonObject>> = galleries.flatMap { gallery ->
        gallery.getAsJsonArray("images").map { image ->
            gallery["id"].asLong to image.asJsonObject.deepCopy().apply {
                addProperty("date", startedAt - remove("daysAgo").asLong * 86_400)
            }
        }
    }.sortedByDescending { it.second["date"].asLong }

    override fun route(r: StandinServer.Request): StandinServer.Reply? = when {
        r.method == "GET" && r.path == "api/v2.4/galleries" -> server.json(JsonArray().apply {
            galleries.forEach { add(JsonObject().apply { add("id", it["id"]); add("name", it["name"]) }) }
        })
        r.method == "GET" && r.path == "api/v2.4/galleries/images" -> {
            val page = r.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
            val limit = r.query["limit"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 10
            val category = r.query["categoryId"]?.toLongOrNull()
            val matching = images.filter { category == null || it.first == category }.map { it.second }
            val slice = matching.drop((page - 1) * limit).take(limit)
            server.json(JsonObject().apply {
                add("images", JsonArray().apply { slice.forEach { add(server.withBase(it.deepCopy(), r.base)) } })
                addProperty("hasMore", matching.size > page * limit)
            })
        }
        else -> null
    }
}
