// Stand-in for the municipality backend: the web pages the app opens in its web view (e.g. the
// config's partnerreg url), from stubs/data/pages.json, and the PDF documents they link to, made
// from the same file.
package standin.backend

import com.google.gson.JsonObject

internal class Pages(server: StandinServer) : Area {
    private val pages = server.read("pages.json").asJsonArray.map { it.asJsonObject }

    private fun JsonObject.strings(key: String) = getAsJsonArray(key).map { it.asString }

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        if (r.method != "GET") return null
        val name = r.path.removePrefix("files/pages/")
        if (name == r.path) return null
        pages.firstOrNull { "${it["name"].asString}.html" == name }?.let { return page(it) }
        val document = pages.flatMap { it.getAsJsonArray("documents").map { d -> d.asJsonObject } }
            .firstOrNull { it["file"].asString == name } ?: return null
        return StandinServer.Reply(200, pdf(document.getAsJsonArray("pages").map { it.asJsonArray.map { l -> l.asString } }), "application/pdf")
    }

    /** The page: its title, paragraphs and a link to each of its documents (beside it, under files/pages/). */
    private fun page(page: JsonObject): StandinServer.Reply {
        val body = page.strings("paragraphs").joinToString("") { "<p>$it</p>" } +
            page.getAsJsonArray("documents").joinToString("", "<ul>", "</ul>") {
                "<li><a href=\"${it.asJsonObject["file"].asString}\">${it.asJsonObject["title"].asString}</a></li>"
            }
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${page["title"].asString}</title></head>" +
            "<body><h1>${page["title"].asString}</h1>$body</body></html>"
        return StandinServer.Reply(200, html.toByteArray(), "text/html; charset=utf-8")
    }
}
