/*
 * Plain JVM tests with no Android runner. Questionnaire JSON is read from a file, picked by id,
 * and turned into a Questionnaire by the converter of the Retrofit instance that Executor builds.
 * Its questions become QABundle objects keyed by question id. Answers are set on those objects
 * directly, and isValid, cleanFalseAnswers and getAnswers are checked against expected results.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import com.google.gson.Gson
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.data.model.QABundle
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.cleanFalseAnswers
import hu.peltafen.onkormanyzatom.data.model.getAnswers
import hu.peltafen.onkormanyzatom.data.model.toBundle
import hu.peltafen.onkormanyzatom.data.service.Executor
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which answers let a page go on, and what is sent: the stand-in's questionnaires read as the app reads them. */
class QuestionnaireAnswersTest {
    /**
     * Parses the whole file on each call and keeps the object whose id matches; first() throws if
     * none does.
     */
    private fun questionnaire(id: Long): Questionnaire {
        val json = JsonParser.parseString(File("stubs/data/questionnaires.json").readText()).asJsonArray
            .first { it.asJsonObject["id"].asLong == id }.toString()
        // The client is set before the Retrofit instance is built; only its converter is used, and
        // no request is made.
        Executor.client = OkHttpClient()
        return Executor.retrofitForQuestionnaire("http://localhost/")
            .responseBodyConverter<Questionnaire>(Questionnaire::class.java, emptyArray())
            .convert(json.toResponseBody())!!
    }

    /**
     * Questions of every group are flattened into bundles; if two share an id, associateBy keeps
     * the last one.
     */
    private fun bundles(id: Long) = questionnaire(id).questionGroups!!.flatMap { it.questions.toBundle() }.associateBy { it.question.id }

    /**
     * Sets value to true on each answer value whose id is listed; all others keep their current
     * state.
     */
    private fun QABundle.choose(vararg ids: Long) = answer.answerValues!!.filter { it.id in ids }.forEach { it.value = true }

    @Test
    fun aRequiredQuestionOfEveryTypeWaitsForAnAnswerAnOptionalOneDoesNot() {
        val park = bundles(1)
        // Radio, check box, slider and image radio are required; image check box and text are not.
        assertEquals(mapOf(101L to false, 102L to false, 103L to false, 104L to false, 105L to true, 106L to true), park.mapValues { it.value.isValid() })
        park.getValue(101).choose(1012)
        park.getValue(102).choose(1021, 1023)
        park.getValue(103).answer.value = "7"
        park.getValue(104).choose(1042)
        // With one answer for each of the four required questions, all six bundles are valid.
        assertEquals(List(6) { true }, park.values.map { it.isValid() })

        // A required text needs more than blanks.
        val text = bundles(2).getValue(202)
        text.answer.value = "   "
        // Only blanks counts as no answer.
        assertEquals(false, text.isValid())
        text.answer.value = "A Pasaréti úton"
        assertEquals(true, text.isValid())
    }

    @Test
    fun onlyTheChosenValuesAreSentAndAnUntouchedOptionalSliderHasNoValue() {
        val days = bundles(3)
        days.getValue(301).choose(3011, 3013)
        val elements: List<Any> = days.values.toList()
        // Changes the bundles in place; the same list is serialised below.
        elements.cleanFalseAnswers()
        // Expected: the two chosen checkbox values only, and the slider entry with neither
        // answerValues nor a value.
        assertEquals(
            JsonParser.parseString("""[
                {"type": "checkbox", "questionId": 301, "answerValues": [{"id": 3011, "value": true}, {"id": 3013, "value": true}]},
                {"type": "slider", "questionId": 302}
            ]"""),
            Gson().toJsonTree(elements.filterIsInstance<QABundle>().getAnswers())
        )
    }
}
