/*
 * Turns a questionnaire JSON body into model objects with the same Retrofit converter Executor
 * uses for questionnaire responses, with no network call. The body holds both shapes "answers" can
 * take, a single object and an array, and the test checks each one's mapping.
 */
package hu.peltafen.onkormanyzatom.data

import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.service.Executor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** A questionnaire with results, read as Executor.questionnaireService reads a response. */
class QuestionnaireDeserializerTest {
    private val json = """{"id": 5, "name": "Park", "status": "result", "questionGroups": [{"id": 1, "name": "Általános", "description": "", "questions": [
        {"id": 10, "question": "Mennyire tetszik?", "type": "slider", "mandatory": true, "answers": {"minValue": 1, "maxValue": 10, "answer": 7, "average": 6.5}},
        {"id": 11, "question": "Maradjon?", "type": "radioButton", "mandatory": false, "answers": [
            {"id": 21, "name": "Igen", "sequence": 1, "result": 3, "marked": true}, {"id": 22, "name": "Nem", "sequence": 2, "result": 1, "marked": false}]}]}]}"""

    @Test
    fun bothAnswerShapesAreRead() {
        Executor.client = OkHttpClient()
        // The base URL is only needed to build the Retrofit. convert parses the string body
        // directly.
        val questionnaire = Executor.retrofitForQuestionnaire("http://localhost/")
            .responseBodyConverter<Questionnaire>(Questionnaire::class.java, emptyArray())
            .convert(json.toResponseBody())!!

        // A single answer object is the summary of a slider; an array holds the choices.
        val slider = Answer(0, "", 0, 1, 10, "7", "", 6.5f, null, null)
        val yes = Answer(21, "Igen", 1, 0, 0, "", "", null, 3, true)
        val no = Answer(22, "Nem", 2, 0, 0, "", "", null, 1, false)
        assertEquals(
            listOf(
                Question(10, 1, 0, 1, "Mennyire tetszik?", listOf(slider), "slider", 3, true),
                Question(11, 1, 2, 2, "Maradjon?", listOf(yes, no), "radioButton", 2, false)
            ),
            questionnaire.questionGroups!!.single().questions
        )
        // The status "result" is what makes isResult true.
        assertEquals(true, questionnaire.isResult)
    }
}
