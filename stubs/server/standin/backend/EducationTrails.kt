// Stand-in for the municipality backend: the educational trail's stations, looked up by the QR code
// posted at each, from stubs/data/education-trails.json.
package standin.backend

internal class EducationTrails(private val server: StandinServer) : Area {
    private val trails = server.read("education-trails.json").asJsonArray.map { it.asJsonObject }

    override fun route(r: StandinServer.Request): StandinServer.Reply? = when ("${r.method} ${r.path}") {
        "GET api/v2.4/education-trails/by-qr" -> server.json(
            trails.firstOrNull { it["qrCode"].asString == r.query["qrCode"] }?.let { server.withBase(it.deepCopy(), r.base) }
                ?: throw ApiError(404, -9006, "A kód érvénytelen.")
        )
        else -> null
    }
}
