// Stand-in for the municipality backend: the information pages of the informations and informations2
// modules (InformationService), each a list of pages with their sub-pages and details, from
// stubs/data/informations.json and informations2.json.
package standin.backend

internal class Information(private val server: StandinServer) : Area {
    override fun route(r: StandinServer.Request): StandinServer.Reply? = when {
        r.method == "GET" && r.path == "api/v2.4/information" -> server.json(server.withBase(server.read("informations.json"), r.base))
        r.method == "GET" && r.path == "api/v2.4/information2" -> server.json(server.withBase(server.read("informations2.json"), r.base))
        else -> null
    }
}
