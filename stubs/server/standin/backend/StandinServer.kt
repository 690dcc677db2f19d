// Stand-in for the municipality backend: a small HTTPS server (JDK HttpsServer + Gson) answering the
// app's REST calls under api/v2.4/ and its JSON-RPC posts to mobile-ws/v2.4. Content comes from the
// data files in stubs/data; users, tokens and what the app sent are kept in memory while it runs.
package standin.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date

class StandinServer(val dataDir: File = File(System.getProperty("standin.data") ?: "stubs/data")) {
    internal val gson = Gson()

    val accounts = Accounts()
    /** Params of every "stat" call, in order. */
    val stats = mutableListOf<JsonObject>()
    /** Addresses a verification mail was sent to, in order. */
    val verificationMails = mutableListOf<String>()
    /** Per user id and module name, the item ids the user has seen; the module badges follow it. */
    val seen = mutableMapOf<Long, MutableMap<String, MutableSet<Long>>>()

    internal val config = read("config.json").asJsonObject
    private val cityBoundary = gson.toJson(read("city-boundary.json")).toByteArray()
    private val streetsDb = File(dataDir, "streets.sqlite").readBytes()
    private val imagesZip = zipOfPngs(
        config.getAsJsonObject("smartMap")?.getAsJsonArray("filters")?.map { it.asJsonObject["id"].asString }.orEmpty()
    )
    private val radioWav = silentWav()

    private var server: HttpsServer? = null
    val port: Int get() = server!!.address.port
    /** The loopback address it listens on. */
    val baseUrl: String get() = urlFor("127.0.0.1")

    /** The base URL under another host name that resolves to this machine (e.g. "iikerulet.standin"). */
    fun urlFor(host: String) = "https://$host:$port/"

    fun start(port: Int = 0): StandinServer {
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            // The certificate in stubs/standin.p12, which the test JVM trusts (pom.xml).
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
                val keys = KeyStore.getInstance("PKCS12")
                File(dataDir.parentFile, "standin.p12").inputStream().use { keys.load(it, "standin".toCharArray()) }
                init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, "standin".toCharArray()) }.keyManagers, null, null)
            })
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun expireAllAccessTokens() = accounts.expireAllAccessTokens()

    @Synchronized
    fun markSeen(userId: Long, module: String, itemId: Long) {
        seen.getOrPut(userId) { mutableMapOf() }.getOrPut(module) { mutableSetOf() } += itemId
    }

    internal fun read(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())

    internal class Reply(val status: Int, val body: ByteArray? = null, val type: String = "application/json; charset=utf-8")

    internal inner class Request(val exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery?.split("&")?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }.orEmpty()
        val base = "https://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port") + "/"
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val json: JsonObject by lazy {
            exchange.requestBody.readBytes().toString(Charsets.UTF_8).let {
                if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject
            }
        }

        /** The signed-in session of the bearer token; a missing, unknown or expired one is refused. */
        fun session() = accounts.session(bearer) ?: throw ApiError(401, 20006, "A hozzáférési token lejárt vagy érvénytelen.")
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(Request(exchange))
        } catch (e: ApiError) {
            error(e.status, e.code, e.message)
        } catch (e: RuntimeException) {
            // A body that isn't the JSON the endpoint reads (bad syntax, wrong types)
            error(400, 40001, "A kérés érvénytelen.")
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
            exchange.responseBody.write(reply.body)
        }
        exchange.close()
    }

    /**
     * The endpoints of the other areas (one file each, e.g. Dashboard.kt): each answers the requests
     * it serves and gives null for the rest.
     */
    internal val notifications = Notifications(this)
    internal val dashboard = Dashboard(this)
    internal val media = Media(this)
    internal val adventures = Adventures(this)
    internal val areas: List<Area> = listOf(
        notifications,
        dashboard,
        adventures,
        Pages(this),
        Profile(this),
        Social(this),
        CityCards(this),
        Representatives(this),
        EducationTrails(this),
        Questionnaires(this),
        Problems(this),
        media,
        Utilities(this),
        Articles(this),
        Events(this),
        Publications(this),
        Galleries(this),
        Information(this),
        HelpYou(this),
    )

    private fun route(r: Request): Reply = when ("${r.method} ${r.path}") {
        "GET api/v2.4/config" -> json(config(r.base))
        "GET api/v2.4/config/city-boundary" -> Reply(200, cityBoundary)
        "GET api/v2.4/modules/badges" -> json(badges(r.session()))
        "PUT api/v2.4/notifications/push-token" -> {
            accounts.user(r.session().userId).pushToken = r.json.str("pushToken")
            Reply(204)
        }
        "POST api/v2.4/auth/signup" -> {
            val p = r.json
            val user = accounts.signup(
                p.str("email"), p.str("name"), p.str("password"), p.long("birthDate"), p.str("birthPlace"),
                p.str("gender"), p.str("phoneNUmber") ?: p.str("phoneNumber"), p.ints("userTypeIds"),
                p["notificationPlaces"] as? JsonArray, p.ints("publicUtilityOrganizationIds")
            )
            sendVerificationMail(user)
            Reply(204)
        }
        "POST api/v2.4/auth/login" -> {
            val session = accounts.login(r.json.str("email"), r.json.str("password"), r.json.str("deviceId"))
            json(JsonObject().apply {
                add("user", userJson(accounts.user(session.userId)))
                add("bearerAuthData", bearerJson(session))
            })
        }
        "POST api/v2.4/auth/refresh-token" -> json(bearerJson(accounts.refresh(r.json.str("refreshToken"), r.json.str("deviceId"))))
        "POST api/v2.4/auth/reset-password" -> {
            if (!passwordReset(r.json.str("email"))) throw ApiError(404, 20004, "A felhasználó nem található.")
            Reply(204)
        }
        "POST api/v2.4/auth/resend-email-verification" -> {
            val user = accounts.find(r.json.str("email")) ?: throw ApiError(404, 20004, "A felhasználó nem található.")
            if (!user.verified) sendVerificationMail(user)
            Reply(204)
        }
        "POST api/v2.4/auth/logout" -> {
            accounts.logout(r.session())
            Reply(204)
        }
        "POST mobile-ws/v2.4" -> rpc(r)
        "GET verify" -> {
            val user = accounts.verify(r.query["token"])
            if (user != null) html(200, "Az e-mail cím (${user.email}) megerősítve. Most már bejelentkezhet az alkalmazásban.")
            else html(404, "Érvénytelen megerősítő link.")
        }
        "GET files/images.zip" -> Reply(200, imagesZip, "application/zip")
        "GET files/streets.sqlite" -> Reply(200, streetsDb, "application/octet-stream")
        "GET files/radio.wav" -> Reply(200, radioWav, "audio/wav")
        else -> areas.firstNotNullOfOrNull { it.route(r) } ?: if (r.method == "GET" && r.path.startsWith("files/icons/") && r.path.endsWith(".png"))
            Reply(200, placeholderPng(r.path.removePrefix("files/icons/").removeSuffix(".png")), "image/png")
        else throw ApiError(404, 404, "Nincs ilyen végpont: ${r.method} /${r.path}")
    }

    /** JSON-RPC: {method, params, id} -> {id, result} or {id, error: {code, message}}, always HTTP 200. */
    private fun rpc(r: Request): Reply {
        val params = r.json["params"] as? JsonObject ?: JsonObject()
        val answer = JsonObject().apply { add("id", r.json["id"]) }
        try {
            answer.add("result", when (val method = r.json.str("method")) {
                "stat" -> {
                    synchronized(stats) { stats += params }
                    // An item opened by a user counts as seen for the modules the event names.
                    val itemId = params.long("itemId")
                    val userId = params.long("userId")
                    if (itemId != null && userId != null) statModules[params.str("event")].orEmpty().forEach { markSeen(userId, it, itemId) }
                    JsonPrimitive(true)
                }
                "forgottenPassword" -> {
                    if (!passwordReset(params.str("email"))) throw ApiError(200, -32010, "A felhasználó nem található.")
                    JsonPrimitive(true)
                }
                "updateUserData" -> {
                    val session = accounts.session(r.bearer) ?: throw ApiError(200, -32013, "A munkamenet lejárt, jelentkezzen be újra.")
                    val user = accounts.user(session.userId)
                    params.str("name")?.let { user.name = it }
                    user.birthDate = params.long("birthDate")
                    user.gender = params.str("gender")
                    user.phoneNumber = params.str("phoneNumber")
                    oldUserJson(user, session)
                }
                else -> areas.firstNotNullOfOrNull { it.rpc(method.orEmpty(), params, r) }
                    ?: throw ApiError(200, -32601, "Ismeretlen metódus: $method")
            })
        } catch (e: ApiError) {
            answer.add("error", JsonObject().apply {
                addProperty("code", e.code)
                addProperty("message", e.message)
            })
        }
        return json(answer)
    }

    /** The config with its own file URLs under the host the request came to, and hashes of the served bytes. */
    private fun config(base: String): JsonElement = withBase(config.deepCopy(), base).asJsonObject.apply {
        add("images", JsonObject().apply {
            addProperty("url", base + "files/images.zip")
            addProperty("hash", sha1(imagesZip))
        })
        add("streets", JsonObject().apply {
            addProperty("url", base + "files/streets.sqlite")
            addProperty("hash", sha1(streetsDb))
        })
        getAsJsonObject("problems")?.addProperty("coordinateHash", sha1(cityBoundary))
    }

    internal fun withBase(e: JsonElement, base: String): JsonElement = when {
        e.isJsonObject -> e.asJsonObject.apply { entrySet().forEach { it.setValue(withBase(it.value, base)) } }
        e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(withBase(it, base)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("/files/") -> JsonPrimitive(base + e.asString.drop(1))
        else -> e
    }

    /** A module shows a badge while its data file (stubs/data/<module>.json) has items the user hasn't seen. */
    @Synchronized
    private fun badges(session: Session) = JsonObject().apply {
        add("badgeVisibilities", JsonArray().apply {
            config.getAsJsonArray("modules").map { it.asJsonObject.str("name")!! }.forEach { module ->
                val seenIds = seen[session.userId]?.get(module).orEmpty()
                add(JsonObject().apply {
                    addProperty("type", module)
                    addProperty("value", itemIds(module).any { it !in seenIds })
                })
            }
        })
    }

    /** The stat events that name an opened item, and the modules whose items they are. */
    private val statModules = mapOf(
        "newsOpen" to listOf("articles"), "trafficInfoOpen" to listOf("trafficInformations"),
        "publicationOpen" to listOf("publications", "publications2"), "eventOpen" to listOf("events"),
        "infoPageOpen" to listOf("informations", "informations2"), "placeDetailOpen" to listOf("smartMap")
    )

    internal fun itemIds(module: String): List<Long> = File(dataDir, "$module.json").takeIf { it.isFile }
        ?.let { read(it.name) as? JsonArray }
        ?.mapNotNull { (it as? JsonObject)?.get("id")?.asLong }.orEmpty()

    private fun passwordReset(email: String?): Boolean {
        val user = accounts.find(email) ?: return false
        synchronized(accounts) { accounts.passwordResets += user.email }
        println("[stand-in backend] Jelszó-visszaállítás kérve: ${user.email}")
        return true
    }

    /** The "mail": the verification link is printed, so whoever runs the app can open it. */
    private fun sendVerificationMail(user: User) {
        synchronized(verificationMails) { verificationMails += user.email }
        println("[stand-in backend] Megerősítő link (${user.email}): ${baseUrl}verify?token=${user.verificationToken}")
    }

    internal fun userJson(u: User) = JsonObject().apply {
        addProperty("id", u.id)
        addProperty("name", u.name)
        addProperty("email", u.email)
        addProperty("birthdate", u.birthDate)
        addProperty("birthplace", u.birthPlace)
        addProperty("gender", u.gender)
        addProperty("termsVersion", 1)
        addProperty("phoneNumber", u.phoneNumber)
        addProperty("loginType", u.loginType)
        add("userTypes", gson.toJsonTree(u.userTypes))
        add("notificationPlaces", u.notificationPlaces)
        add("publicUtilityOrganizationIds", gson.toJsonTree(u.organizationIds))
    }

    /** The user as the JSON-RPC calls answer it (the older record, birth date as yyyy-MM-dd). */
    internal fun oldUserJson(u: User, session: Session) = JsonObject().apply {
        addProperty("id", u.id)
        addProperty("token", session.accessToken)
        addProperty("email", u.email)
        addProperty("name", u.name)
        addProperty("birthDate", u.birthDate?.let { SimpleDateFormat("yyyy-MM-dd").format(Date(it * 1000)) })
        addProperty("birthPlace", u.birthPlace)
        addProperty("gender", u.gender)
        addProperty("device_id", session.deviceId)
        addProperty("push_token", u.pushToken)
        addProperty("self_government_id", 46)
        add("user_types", gson.toJsonTree(u.userTypes))
        add("public_utility_announcement_notification_places", u.notificationPlaces)
        add("PublicUtilityAnnouncementNotificationOrganizations", gson.toJsonTree(u.organizationIds))
        addProperty("problemsolver", false)
        addProperty("phoneNumber", u.phoneNumber)
    }

    internal fun bearerJson(s: Session) = JsonObject().apply {
        addProperty("accessToken", s.accessToken)
        addProperty("refreshToken", s.refreshToken)
        addProperty("expiresIn", s.expiresIn)
    }

    internal fun json(e: JsonElement, status: Int = 200) = Reply(status, gson.toJson(e).toByteArray())

    internal fun error(status: Int, code: Int, message: String?) = json(JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
        })
    }, status)

    internal fun html(status: Int, text: String) =
        Reply(status, "<!DOCTYPE html><html><body><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")

    internal fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString
    internal fun JsonObject.long(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asLong
    internal fun JsonObject.ints(key: String) = (get(key) as? JsonArray)?.map { it.asInt }
}

/** A part of the backend in a file of its own (see StandinServer.areas). */
internal interface Area {
    /** The reply to a REST request it serves, or null. */
    fun route(r: StandinServer.Request): StandinServer.Reply? = null

    /** The result of a JSON-RPC method it serves, or null. */
    fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = null
}

/**
 * A page of [items] (newest first), as the app pages by time: those whose [time] is at or before
 * [from] (all when null), at most [limit] (20 when null).
 */
internal fun page(items: List<JsonObject>, time: String, from: Long?, limit: Int?) =
    items.filter { from == null || it[time].asLong <= from }.take(limit ?: 20)

/** Usage: StandinServer [port]  (default 8080; data from stubs/data or -Dstandin.data=DIR) */
fun main(args: Array<String>) {
    val server = StandinServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in municipality backend: ${server.baseUrl}")
}
