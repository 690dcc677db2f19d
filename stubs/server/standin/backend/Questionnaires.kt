// Stand-in for the municipality backend: questionnaires (stubs/data/questionnaires.json). The lists
// and a questionnaire by id are REST (api/v2.4/questionnaires...), the answers come as the JSON-RPC
// method submitQuestionAnswers. Answers are kept in memory per user, checked against the questions;
// a user who answered gets the questionnaire as "result", with the share of every choice.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.math.roundToInt

internal class Questionnaires(private val s: StandinServer) : Area {
    private val questionnaires = s.read("questionnaires.json").asJsonArray.map { it.asJsonObject }

    /** Per questionnaire id and user id, the answers the user sent (question id -> answer as sent). */
    val answers = mutableMapOf<Long, MutableMap<Long, Map<Long, JsonObject>>>()

    override fun route(r: StandinServer.Request): StandinServer.Reply? = with(s) {
        when {
            r.method != "GET" || !r.path.startsWith("api/v2.4/questionnaires") -> null
            r.path == "api/v2.4/questionnaires" -> list(r, r.session().userId)
            r.path == "api/v2.4/questionnaires/guest" -> list(r, null)
            else -> {
                val userId = r.session().userId
                val q = find(r.path.substringAfterLast('/').toLongOrNull())
                    ?: throw ApiError(404, 40401, "A kérdőív nem található.")
                markSeen(userId, "questionnaires", q.long("id")!!)
                json(withBase(detail(q, userId), r.base))
            }
        }
    }

    override fun rpc(method: String, params: JsonObject, r: StandinServer.Request): JsonElement? = with(s) {
        if (method != "submitQuestionAnswers") return null
        val session = accounts.session(r.bearer) ?: throw ApiError(200, -32013, "A munkamenet lejárt, jelentkezzen be újra.")
        val q = find(params.long("questionnaireId")) ?: throw ApiError(200, -32040, "A kérdőív nem található.")
        if (expiration(q) < now()) throw ApiError(200, -32041, "A kérdőív már nem tölthető ki.")
        synchronized(this@Questionnaires) {
            val byUser = answers.getOrPut(q.long("id")!!) { mutableMapOf() }
            if (session.userId in byUser) throw ApiError(200, -32042, "Ezt a kérdőívet már kitöltötte.")
            byUser[session.userId] = check(q, params["answers"] as? JsonArray ?: JsonArray())
        }
        JsonPrimitive(true)
    }

    private fun find(id: Long?) = questionnaires.firstOrNull { it["id"].asLong == id }

    private fun questions(q: JsonObject) =
        q.getAsJsonArray("questionGroups").flatMap { g -> g.asJsonObject.getAsJsonArray("questions").map { it.asJsonObject } }

    private fun expiration(q: JsonObject) = now() + q["expirationDays"].asLong * 24 * 3600

    /** What a list item carries: no question groups (the list is read without the answers' two shapes). */
    private fun StandinServer.list(r: StandinServer.Request, userId: Long?) = json(JsonArray().apply {
        questionnaires.forEach { q ->
            add(withBase(JsonObject().apply {
                listOf("id", "name", "description", "imageUrl").forEach { add(it, q[it]) }
                addProperty("expiration", expiration(q))
                addProperty("status", status(q, userId))
            }, r.base))
        }
    })

    @Synchronized
    private fun status(q: JsonObject, userId: Long?) =
        if (userId != null && answers[q["id"].asLong]?.containsKey(userId) == true) "result" else "active"

    /** The whole questionnaire; once the user answered, with their answers and everyone's results. */
    @Synchronized
    private fun StandinServer.detail(q: JsonObject, userId: Long): JsonObject {
        val status = status(q, userId)
        val all = answers[q["id"].asLong].orEmpty()
        val mine = all[userId]
        return q.deepCopy().apply {
            remove("expirationDays")
            addProperty("expiration", expiration(q))
            addProperty("status", status)
            if (mine == null) return@apply
            questions(this).forEach { question ->
                val id = question["id"].asLong
                val given = all.values.mapNotNull { it[id] }
                val own = mine[id]
                when (val choices = question["answers"]) {
                    is JsonArray -> choices.forEach { c ->
                        val choice = c.asJsonObject
                        fun chose(a: JsonObject?) = a?.getAsJsonArray("answerValues")?.any { it.asJsonObject["id"].asLong == choice["id"].asLong } == true
                        val count = given.count { chose(it) }
                        choice.addProperty("result", if (given.isEmpty()) 0 else (100.0 * count / given.size).roundToInt())
                        choice.addProperty("marked", chose(own))
                    }
                    is JsonObject -> if (question["type"].asString == "slider") {
                        val values = given.mapNotNull { it.str("value")?.toIntOrNull() }
                        own?.str("value")?.toIntOrNull()?.let { choices.addProperty("answer", it) }
                        if (values.isNotEmpty()) choices.addProperty("average", values.average().toFloat())
                    } else {
                        choices.addProperty("answer", own?.str("value") ?: "")
                    }
                    else -> Unit
                }
            }
        }
    }

    /** The answers as sent, each checked against its question; every mandatory question must be answered. */
    private fun StandinServer.check(q: JsonObject, sent: JsonArray): Map<Long, JsonObject> {
        val questions = questions(q).associateBy { it["id"].asLong }
        val byQuestion = mutableMapOf<Long, JsonObject>()
        fun refuse(message: String): Nothing = throw ApiError(200, -32043, message)
        sent.forEach { element ->
            val a = element.asJsonObject
            val id = a.long("questionId")
            val question = questions[id] ?: refuse("Ismeretlen kérdés: $id")
            if (byQuestion.put(id!!, a) != null) refuse("Egy kérdésre több válasz érkezett: $id")
            val type = question["type"].asString
            if (a.str("type") != type) refuse("A válasz típusa nem illik a kérdéshez: $id")
            val mandatory = question["mandatory"].asBoolean
            when (type) {
                "radioButton", "checkbox", "imageRadioButton", "imageCheckbox" -> {
                    val choiceIds = question.getAsJsonArray("answers").map { it.asJsonObject["id"].asLong }.toSet()
                    val chosen = (a["answerValues"] as? JsonArray).orEmpty().map { it.asJsonObject }
                    if (chosen.any { it["id"].asLong !in choiceIds || !it["value"].asBoolean }) refuse("Érvénytelen választás: $id")
                    if (type.endsWith("adioButton") && chosen.size > 1) refuse("Csak egy válasz jelölhető meg: $id")
                    if (mandatory && chosen.isEmpty()) refuse("Kötelező kérdés: $id")
                }
                "slider" -> {
                    val range = question.getAsJsonObject("answers").let { it["minValue"].asInt..it["maxValue"].asInt }
                    val value = a.str("value")
                    if (value == null) {
                        if (mandatory) refuse("Kötelező kérdés: $id")
                    } else if (value.toIntOrNull()?.let { it in range } != true) refuse("A válasz kívül esik a skálán: $id")
                }
                "text" -> if (mandatory && a.str("value").isNullOrBlank()) refuse("Kötelező kérdés: $id")
            }
        }
        questions.values.filter { it["mandatory"].asBoolean && it["id"].asLong !in byQuestion }
            .forEach { refuse("Kötelező kérdés: ${it["id"].asLong}") }
        return byQuestion
    }

    private fun JsonArray?.orEmpty() = this ?: JsonArray()
}
