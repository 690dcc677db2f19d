// Stand-in for the municipality backend: the help you module (HelpYouService): its page (text, phone
// numbers, links) from stubs/data/help-you.json, and the messages sent from its form, kept in memory;
// one without text is refused.
package standin.backend

import com.google.gson.JsonObject

internal class HelpYou(private val server: StandinServer) : Area {
    /** The messages received, in order. */
    val messages = mutableListOf<JsonObject>()

    override fun route(r: StandinServer.Request): StandinServer.Reply? = when {
        r.method == "GET" && r.path == "api/v2.4/help-you" -> server.json(server.withBase(server.read("help-you.json"), r.base))
        r.method == "POST" && r.path == "api/v2.4/help-you/messages" -> {
            val message = r.json
            if (with(server) { message.str("message") }.isNullOrBlank()) throw ApiError(400, 40002, "Az üzenet nem lehet üres.")
            synchronized(messages) { messages += message }
            StandinServer.Reply(204)
        }
        else -> null
    }
}
