// Stand-in for the municipality backend: the city adventures of stubs/data/adventures.json. The
// JSON-RPC getAdventures list, AdventureService's points and its task, point and adventure
// completions (kept per user), and the files the adventures name, made here: images, a GPX track
// through each adventure's points, audio, AR models (a zip with a one-triangle .glb), panoramas,
// and each adventure's offline package laid out as the app reads it from the adventure's folder.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

internal class Adventures(private val server: StandinServer) : Area {
    private val adventures = server.read("adventures.json").asJsonArray.map { it.asJsonObject }

    private fun JsonObject.points() = getAsJsonArray("points").map { it.asJsonObject }
    private fun JsonObject.tasks() = getAsJsonObject("tasks")?.entrySet()?.map { it.value.asJsonObject }.orEmpty()
    private fun JsonObject.id() = get("id").asLong

    /** The files the data names (path without the leading slash -> bytes and type). */
    private val files: Map<String, Pair<ByteArray, String>> = buildMap {
        adventures.forEach { adventure ->
            images(adventure).forEach { put(it.drop(1), placeholderPng(it.substringAfterLast("/")) to "image/png") }
            put(adventure.str("gpx").drop(1), gpx(adventure) to "application/gpx+xml")
            for (task in adventure.points().flatMap { it.tasks() }) {
                val path = task.str("resource").takeIf { it.startsWith("/files/") }?.drop(1) ?: continue
                when (task["type"].asInt) {
                    TYPE_AUDIO -> put(path, silentWav() to "audio/wav")
                    TYPE_AR -> put(path, zip(mapOf(path.substringAfterLast("/").replace(".zip", ".glb") to glb())) to "application/zip")
                    TYPE_PANORAMA -> put(path, panoramaPng(path) to "image/png")
                }
            }
        }
    }.let { made -> made + adventures.associate { packagePath(it) to (offlinePackage(it, made) to "application/zip") } }

    /** Per user id, the ids of the tasks, points and adventures whose completion was accepted. */
    private val completed = mutableMapOf<Long, MutableSet<String>>()

    /** The completions accepted, in order: "task 1011", "point 101", "adventure 1". */
    val received = mutableListOf<String>()

    /** While set, completions are refused, as by a backend that can't take them now. */
    @Volatile
    var refuseCompletions = false

    private fun isCompleted(userId: Long?, kind: String, id: Long) =
        synchronized(completed) { completed[userId]?.contains("$kind $id") == true }

    override fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = when (method) {
        "getAdventures" -> {
            val userId = server.accounts.session(r.bearer)?.userId
            server.withBase(JsonArray().apply {
                adventures.forEach { adventure ->
                    add(adventure.deepCopy().apply {
                        add("points", JsonArray().apply {
                            adventure.points().forEach { p ->
                                add(JsonObject().apply {
                                    listOf("id", "name", "sequence", "latitude", "longitude").forEach { add(it, p[it]) }
                                    addProperty("completed", isCompleted(userId, "point", p.id()))
                                })
                            }
                        })
                        addProperty("completed", isCompleted(userId, "adventure", adventure.id()))
                        val offline = files.getValue(packagePath(adventure)).first
                        addProperty("offlineZipUrl", "/" + packagePath(adventure))
                        addProperty("offlineZipSize", offline.size)
                        addProperty("offlineZipHash", sha1(offline))
                    })
                }
            }, r.base)
        }
        else -> null
    }

    override fun route(r: StandinServer.Request): StandinServer.Reply? {
        if (r.method == "GET") files[r.path]?.let { return StandinServer.Reply(200, it.first, it.second) }
        POINTS.matchEntire(r.path)?.takeIf { r.method == "GET" }?.let { match ->
            val userId = r.session().userId
            val adventure = adventures.firstOrNull { it.id() == match.groupValues[1].toLong() }
                ?: throw ApiError(404, 404, "Nincs ilyen kaland.")
            return server.json(server.withBase(JsonArray().apply {
                adventure.points().forEach { p ->
                    add(p.deepCopy().apply {
                        addProperty("completed", isCompleted(userId, "point", p.id()))
                        getAsJsonObject("tasks")?.entrySet()?.forEach { (_, task) ->
                            task.asJsonObject.addProperty("completed", isCompleted(userId, "task", task.asJsonObject.id()))
                        }
                    })
                }
            }, r.base))
        }
        val (kind, id) = COMPLETED.matchEntire(r.path)?.takeIf { r.method == "PUT" }?.destructured?.let { (adventure, point, task) ->
            when {
                adventure.isNotEmpty() -> "adventure" to adventure.toLong()
                point.isNotEmpty() -> "point" to point.toLong()
                else -> "task" to task.toLong()
            }
        } ?: return null
        val userId = r.session().userId
        val known = when (kind) {
            "adventure" -> adventures.any { it.id() == id }
            "point" -> adventures.flatMap { it.points() }.any { it.id() == id }
            else -> adventures.flatMap { it.points() }.flatMap { it.tasks() }.any { it.id() == id }
        }
        if (!known) throw ApiError(404, 404, "Nincs ilyen elem: $kind $id")
        if (refuseCompletions) throw ApiError(503, 503, "A szolgáltatás átmenetileg nem érhető el.")
        synchronized(completed) {
            completed.getOrPut(userId) { mutableSetOf() } += "$kind $id"
            received += "$kind $id"
        }
        return StandinServer.Reply(204)
    }

    private fun JsonObject.str(key: String) = get(key).asString

    private fun packagePath(adventure: JsonObject) = "files/adventures/${adventure.id()}/offline.zip"

    /** Every image of the adventure and its points. */
    private fun images(adventure: JsonObject): List<String> =
        (listOf(adventure, *adventure.points().toTypedArray())).flatMap { o ->
            listOfNotNull(o["listImage"], o["headlineImage"]).map { it.asString } + (o["images"] as? JsonArray)?.map { it.asString }.orEmpty()
        }.distinct()

    /**
     * The offline package, unpacked by the app into the adventure's folder: images/<name> for the
     * images, the GPX track under its own name, and <point id>/<task id>/<file> for the audio and
     * the AR models (the model's .glb itself).
     */
    private fun offlinePackage(adventure: JsonObject, files: Map<String, Pair<ByteArray, String>>): ByteArray {
        val entries = LinkedHashMap<String, ByteArray>()
        images(adventure).forEach { entries["images/" + it.substringAfterLast("/")] = files.getValue(it.drop(1)).first }
        adventure.str("gpx").let { entries[it.substringAfterLast("/")] = files.getValue(it.drop(1)).first }
        for (p in adventure.points()) for (task in p.tasks()) {
            val name = task.str("resource").substringAfterLast("/")
            when (task["type"].asInt) {
                TYPE_AUDIO -> entries["${p.id()}/${task.id()}/$name"] = silentWav()
                TYPE_AR -> entries["${p.id()}/${task.id()}/${name.replace(".zip", ".glb")}"] = glb()
            }
        }
        return zip(entries)
    }

    private fun zip(entries: Map<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, bytes) ->
                zip.putNextEntry(ZipEntry(name).apply { time = 1_700_000_000_000L })
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** A track through the points in their order, with three steps between two points. */
    private fun gpx(adventure: JsonObject): ByteArray {
        val stops = adventure.points().sortedBy { it["sequence"].asInt }.map { it["latitude"].asDouble to it["longitude"].asDouble }
        val track = stops.zipWithNext { a, b ->
            (0 until 4).map { i -> a.first + (b.first - a.first) * i / 4 to a.second + (b.second - a.second) * i / 4 }
        }.flatten() + stops.last()
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<gpx version=\"1.1\" creator=\"standin\" xmlns=\"http://www.topografix.com/GPX/1/1\">" +
            "<trk><name>${adventure.str("name")}</name><trkseg>" +
            track.joinToString("") { "<trkpt lat=\"%.6f\" lon=\"%.6f\"/>".format(java.util.Locale.ROOT, it.first, it.second) } +
            "</trkseg></trk></gpx>\n").toByteArray()
    }

    /** A 2:1 equirectangular-shaped picture: the hues round the horizon, light sky, dark ground. */
    private fun panoramaPng(name: String): ByteArray {
        val image = BufferedImage(256, 128, BufferedImage.TYPE_INT_RGB)
        val shift = (name.hashCode() and 0xff) / 255f
        for (x in 0 until 256) for (y in 0 until 128) {
            image.setRGB(x, y, Color.HSBtoRGB(shift + x / 256f, 0.5f, if (y < 64) 0.95f else 0.45f))
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A binary glTF 2.0 model of one triangle: the header, its JSON chunk and its binary chunk. */
    private fun glb(): ByteArray {
        val json = ("{\"asset\":{\"version\":\"2.0\",\"generator\":\"standin\"},\"scene\":0,\"scenes\":[{\"nodes\":[0]}]," +
            "\"nodes\":[{\"mesh\":0}],\"meshes\":[{\"primitives\":[{\"attributes\":{\"POSITION\":0}}]}]," +
            "\"accessors\":[{\"bufferView\":0,\"componentType\":5126,\"count\":3,\"type\":\"VEC3\",\"min\":[0,0,0],\"max\":[1,1,0]}]," +
            "\"bufferViews\":[{\"buffer\":0,\"byteLength\":36}],\"buffers\":[{\"byteLength\":36}]}").let { it.padEnd((it.length + 3) / 4 * 4) }.toByteArray()
        val triangle = floatArrayOf(0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f, 0f)
        return ByteBuffer.allocate(12 + 8 + json.size + 8 + 36).order(ByteOrder.LITTLE_ENDIAN).apply {
            putInt(0x46546C67); putInt(2); putInt(capacity())
            putInt(json.size); putInt(0x4E4F534A); put(json)
            putInt(36); putInt(0x004E4942); triangle.forEach { putFloat(it) }
        }.array()
    }

    private companion object {
        const val TYPE_AUDIO = 3
        const val TYPE_AR = 4
        const val TYPE_PANORAMA = 6
        val POINTS = Regex("api/v2\\.4/adventures/(\\d+)/points")
        val COMPLETED = Regex("api/v2\\.4/adventures/(?:(\\d+)/completed|points/(\\d+)/completed|points/(\\d+)/task-completed)")
    }
}
