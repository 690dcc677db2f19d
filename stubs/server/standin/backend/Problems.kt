// Stand-in for the municipality backend: problem reports (stubs/data/problems.json and
// problem-categories.json). The lists, a report by id, the categories and joining a report are
// JSON-RPC methods; a new report is a multipart POST to api/v2.4/problems ("data" JSON and
// "image[]" files). Reports, their images and who follows them are kept in memory.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class Problems(private val s: StandinServer) : Area {
    class Status(val statusId: Int, val date: Long, val description: String, val image: String?)

    class Report(
        val id: Long, val ownerId: Long?, val userName: String, val date: Long, val categoryId: Int, val title: String,
        val description: String, val latitude: Double, val longitude: Double, val zipCode: String, val city: String,
        val street: String, val houseNumber: String, val images: List<String>, var connectedUsers: Int,
        val statusLog: MutableList<Status>
    ) {
        val followers = mutableSetOf<Long>()
        val solved get() = statusLog.maxByOrNull { it.date }?.statusId == SOLVED
    }

    val categories = s.read("problem-categories.json").asJsonArray.map { it.asJsonObject }
    val reports: MutableList<Report> = s.read("problems.json").asJsonArray.map { e ->
        val p = e.asJsonObject
        fun daysAgo(o: JsonObject) = now() - o["daysAgo"].asLong * 24 * 3600
        Report(
            p["id"].asLong, null, p["userName"].asString, daysAgo(p), p["categoryId"].asInt, p["title"].asString,
            p["description"].asString, p["latitude"].asDouble, p["longitude"].asDouble, p["zipCode"].asString,
            p["city"].asString, p["street"].asString, p["houseNumber"].asString, p["images"].asJsonArray.map { it.asString },
            p["connectedUsers"].asInt,
            p["statusLog"].asJsonArray.map { it.asJsonObject }.map {
                Status(it["statusId"].asInt, daysAgo(it), it["description"].asString, it["image"]?.asString)
            }.toMutableList()
        )
    }.toMutableList()

    /** The images of the reports sent here, by their path under files/. */
    private val images = mutableMapOf<String, ByteArray>()

    override fun route(r: StandinServer.Request): StandinServer.Reply? = with(s) {
        when {
            r.method == "POST" && r.path == "api/v2.4/problems" -> {
                report(r)
                StandinServer.Reply(201)
            }
            r.method == "GET" && r.path.startsWith("files/problems/") ->
                synchronized(this@Problems) { images[r.path.removePrefix("files/")] }?.let { StandinServer.Reply(200, it, "image/jpeg") }
            else -> null
        }
    }

    override fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = with(s) {
        when (method) {
            "getProblemCategories" -> JsonArray().apply { categories.forEach { add(it) } }
            "getUserProblems" -> user(r).let { userId -> lists(r, "userAll", userId) { it.ownerId == userId || userId in it.followers } }
            "getSolvedProblems" -> lists(r, "solved", user(r)) { it.solved }
            "getProblems" -> {
                val lat = params["latitude"].asDouble
                val lng = params["longitude"].asDouble
                lists(r, "notSolved", user(r)) { !it.solved && distance(lat, lng, it.latitude, it.longitude) <= NEARBY_METRES }
            }
            "getProblemById" -> {
                val userId = user(r)
                val report = find(params.long("id")) ?: throw ApiError(200, -32050, "A bejelentés nem található.")
                markSeen(userId, "problems", report.id)
                json(r, report, userId)
            }
            "connectProblem" -> {
                val userId = user(r)
                val report = find(params.long("problemId")) ?: throw ApiError(200, -32050, "A bejelentés nem található.")
                synchronized(this@Problems) {
                    when {
                        report.solved -> throw ApiError(200, -32051, "A bejelentés már megoldódott.")
                        report.ownerId == userId -> throw ApiError(200, -32052, "A saját bejelentéséhez nem csatlakozhat.")
                        !report.followers.add(userId) -> throw ApiError(200, -32053, "Már csatlakozott ehhez a bejelentéshez.")
                    }
                    report.connectedUsers++
                }
                JsonPrimitive(true)
            }
            else -> null
        }
    }

    private fun StandinServer.user(r: StandinServer.Request) =
        (accounts.session(r.bearer) ?: throw ApiError(200, -32013, "A munkamenet lejárt, jelentkezzen be újra.")).userId

    @Synchronized
    private fun find(id: Long?) = reports.firstOrNull { it.id == id }

    /** The Problems answer: the one list asked for, newest first. */
    @Synchronized
    private fun lists(r: StandinServer.Request, name: String, userId: Long, filter: (Report) -> Boolean) = JsonObject().apply {
        add(name, JsonArray().apply { reports.filter(filter).sortedByDescending { it.date }.forEach { add(json(r, it, userId)) } })
    }

    /** A report as the app reads it, with its type for this user and its file URLs under the request's host. */
    @Synchronized
    private fun json(r: StandinServer.Request, p: Report, userId: Long): JsonElement = s.withBase(JsonObject().apply {
        addProperty("id", p.id)
        addProperty("userId", p.ownerId)
        addProperty("userName", p.userName)
        addProperty("dateSent", p.date)
        addProperty("title", p.title)
        addProperty("description", p.description)
        addProperty("currentStatusState", STATES[p.statusLog.maxByOrNull { it.date }!!.statusId])
        addProperty("type", when {
            p.ownerId == userId -> "userSentAndNotConnected"
            userId in p.followers -> "notUserSentAndConnected"
            else -> "notUserSentAndNotConnected"
        })
        addProperty("solved", p.solved)
        addProperty("city", p.city)
        addProperty("street", p.street)
        addProperty("image", p.images.firstOrNull())
        add("images", JsonArray().apply { p.images.forEach { add(it) } })
        addProperty("thumbnail", p.images.firstOrNull())
        addProperty("categoryId", p.categoryId)
        addProperty("sendType", 0)
        addProperty("latitude", p.latitude)
        addProperty("longitude", p.longitude)
        addProperty("address", "${p.zipCode} ${p.city}, ${p.street} ${p.houseNumber}".trim())
        add("statusLog", JsonArray().apply {
            p.statusLog.forEach { st ->
                add(JsonObject().apply {
                    addProperty("statusId", st.statusId)
                    addProperty("state", STATES[st.statusId])
                    addProperty("status", NAMES[st.statusId])
                    addProperty("description", st.description)
                    addProperty("date", st.date)
                    addProperty("image", st.image)
                })
            }
        })
        addProperty("connectedUsers", p.connectedUsers)
    }, r.base)

    /** A new report: the signed-in user's, checked field by field, with at least one image. */
    private fun StandinServer.report(r: StandinServer.Request) {
        val session = r.session()
        val parts = multipart(r)
        val data = parts.firstOrNull { it.name == "data" }?.let { JsonParser.parseString(it.body.toString(Charsets.UTF_8)).asJsonObject }
            ?: throw ApiError(400, 40001, "A kérés érvénytelen.")
        fun refuse(message: String): Nothing = throw ApiError(400, 40060, message)
        val category = categories.firstOrNull { it["id"].asInt == data["categoryId"]?.asInt } ?: refuse("Ismeretlen kategória.")
        val description = data.str("description")?.takeIf { it.isNotBlank() } ?: refuse("Hiányzik a leírás.")
        val address = data.getAsJsonObject("address") ?: refuse("Hiányzik a cím.")
        listOf("zipCode", "city", "street").forEach { if (address.str(it).isNullOrBlank()) refuse("Hiányos cím: $it") }
        val files = parts.filter { it.name == "image[]" && it.body.isNotEmpty() }
        if (files.isEmpty()) refuse("A bejelentéshez legalább egy kép szükséges.")
        val user = accounts.user(session.userId)
        synchronized(this@Problems) {
            val id = (reports.maxOf { it.id }) + 1
            val paths = files.mapIndexed { i, f -> "problems/$id/${i + 1}.jpg".also { images[it] = f.body } }
            reports += Report(
                id, user.id, user.name, now(), category["id"].asInt, category["name"].asString, description,
                data["latitude"].asDouble, data["longitude"].asDouble, address.str("zipCode")!!, address.str("city")!!,
                address.str("street")!!, address.str("houseNumber").orEmpty(), paths.map { "/files/$it" }, 0,
                mutableListOf(Status(NEW, now(), "A bejelentést fogadtuk.", null))
            )
        }
    }

    class Part(val name: String?, val fileName: String?, val body: ByteArray)

    /** The parts of a multipart/form-data body. */
    private fun multipart(r: StandinServer.Request): List<Part> {
        val type = r.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() }
            ?: throw ApiError(400, 40001, "A kérés érvénytelen.")
        val body = r.exchange.requestBody.readBytes()
        val delimiter = "--$boundary".toByteArray()
        val starts = mutableListOf<Int>()
        var i = indexOf(body, delimiter, 0)
        while (i >= 0) {
            starts += i
            i = indexOf(body, delimiter, i + delimiter.size)
        }
        return starts.zipWithNext().map { (from, to) ->
            val part = body.copyOfRange(from + delimiter.size + 2, to - 2)
            val split = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            val headers = part.copyOfRange(0, split).toString(Charsets.UTF_8)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }.orEmpty()
            fun attribute(key: String) = Regex("$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(attribute("name"), attribute("filename"), part.copyOfRange(split + 4, part.size))
        }
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val p1 = Math.toRadians(lat1)
        val p2 = Math.toRadians(lat2)
        val h = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(h))
    }

    companion object {
        const val NEW = 1
        const val SOLVED = 4
        /** How far from the given point the unsolved reports count as nearby. */
        const val NEARBY_METRES = 500.0
        val STATES = mapOf(1 to "new", 2 to "inProgress", 3 to "notSolved", 4 to "solved")
        val NAMES = mapOf(1 to "Bejelentve", 2 to "Folyamatban", 3 to "Nem megoldható", 4 to "Megoldva")
    }
}
