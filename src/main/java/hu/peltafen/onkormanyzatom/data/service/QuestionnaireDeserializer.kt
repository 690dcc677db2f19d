/*
 * Turns a Gson JSON tree into a Questionnaire by walking questionGroups, then questions, then
 * answers, filling each level's list before building its parent. Group and question indices are
 * 1-based positions in their JSON arrays. A question's answers arrive either as one summary object
 * or as an array of option objects. Optional fields fall back to 0, "" or null, while ids, names,
 * question text, type and mandatory are read directly, so the parse fails when any of them is
 * missing.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.QuestionGroup
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import java.lang.reflect.Type

/**
 * A missing "questionGroups" key gives an empty group list, and a group without a "questions" key
 * gives an empty question list, so parsing goes on in both cases.
 */
class QuestionnaireDeserializer : JsonDeserializer<Questionnaire> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Questionnaire {
        // The root must be a JSON object, because getAsJsonObject throws IllegalStateException for
        // any other element.
        val jsonObject = json.asJsonObject
        val qGruops = arrayListOf<QuestionGroup>()
        if (jsonObject.has("questionGroups")) {
            // The zero-based index from forEachIndexed becomes groupIndex + 1, so the first group
            // in the array gets groupIndex 1.
            jsonObject["questionGroups"].asJsonArray.forEachIndexed { questionGroupIndex, questionGroup ->
                val questions = arrayListOf<Question>()
                if (questionGroup.asJsonObject.has("questions")) {

                    questionGroup.asJsonObject["questions"].asJsonArray.forEachIndexed { questionIndex, question ->
                        val answers = arrayListOf<Answer>()
                        // At most one of these two variables ends up non-null, since "answers" is
                        // either an object or an array; if it is absent or JSON null, both stay
                        // null and the answer list stays empty.
                        var answersJson: JsonObject? = null
                        var answersArrayJson: JsonArray? = null

                        if (question.asJsonObject.has("answers") && question.asJsonObject["answers"].isJsonObject) {
                            // The summary object becomes one Answer with id 0, an empty name and
                            // sequence 0. Its "answer" is read as an int when "average" is also
                            // present, so {"answer": 7, "average": 6.5} yields "7"; without
                            // "average" it is read as a plain string.
                            answersJson = question.asJsonObject["answers"].asJsonObject
                        }
                        if (question.asJsonObject.has("answers") && question.asJsonObject["answers"].isJsonArray) {
                            answersArrayJson = question.asJsonObject["answers"].asJsonArray
                        }

                        // A single answer object carries the summary of a slider or text question
                        answersJson?.let { answer ->
                            answers.add(
                                Answer(
                                    id = 0L,
                                    name = "",
                                    sequence = 0,
                                    minValue = if (answer.asJsonObject.has("minValue")) answer.asJsonObject["minValue"].asInt else 0,
                                    maxValue = if (answer.asJsonObject.has("maxValue")) answer.asJsonObject["maxValue"].asInt else 0,
                                    answer = if (answer.asJsonObject.has("answer") && !answer.asJsonObject["answer"].isJsonNull && answer.asJsonObject.has("average")) answer.asJsonObject["answer"].asInt.toString()
                                    else if (answer.asJsonObject.has("answer") && !answer.asJsonObject["answer"].isJsonNull) answer.asJsonObject["answer"].asString
                                    else "",
                                    image = if (answer.asJsonObject.has("image") && !answer.asJsonObject["image"].isJsonNull) answer.asJsonObject["image"].asString else "",
                                    average = if (answer.asJsonObject.has("average") && !answer.asJsonObject["average"].isJsonNull) answer.asJsonObject["average"].asFloat else null,
                                    result = if (answer.asJsonObject.has("result") && !answer.asJsonObject["result"].isJsonNull) answer.asJsonObject["result"].asInt else null,
                                    marked = if (answer.asJsonObject.has("marked") && !answer.asJsonObject["marked"].isJsonNull) answer.asJsonObject["marked"].asBoolean else null
                                )
                            )
                        }
                        // Each option must be an object with an "id". Name, sequence, minValue and
                        // maxValue fall back to "" or 0. Result, average and marked stay null when
                        // absent or JSON null, while "answer" and "image" are checked only for
                        // presence.
                        answersArrayJson?.forEach { answer ->
                            answers.add(
                                Answer(
                                    id = answer.asJsonObject["id"].asLong,
                                    name = if (answer.asJsonObject.has("name") && !answer.asJsonObject["name"].isJsonNull) answer.asJsonObject["name"].asString else "",
                                    sequence = if (answer.asJsonObject.has("sequence")) answer.asJsonObject["sequence"].asInt else 0,
                                    minValue = if (answer.asJsonObject.has("minValue")) answer.asJsonObject["minValue"].asInt else 0,
                                    maxValue = if (answer.asJsonObject.has("maxValue")) answer.asJsonObject["maxValue"].asInt else 0,
                                    answer = if (answer.asJsonObject.has("answer")) answer.asJsonObject["answer"].asString else "",
                                    image = if (answer.asJsonObject.has("image")) answer.asJsonObject["image"].asString else "",
                                    result = if (answer.asJsonObject.has("result") && !answer.asJsonObject["result"].isJsonNull) answer.asJsonObject["result"].asInt else null,
                                    average = if (answer.asJsonObject.has("average") && !answer.asJsonObject["average"].isJsonNull) answer.asJsonObject["average"].asFloat else null,
                                    marked = if (answer.asJsonObject.has("marked") && !answer.asJsonObject["marked"].isJsonNull) answer.asJsonObject["marked"].asBoolean else null
                                )
                            )
                        }

                        // countAnswers counts only array options, so a question with a summary
                        // object reports 0 even though its answers list holds one element. The
                        // third question of the second group gets groupIndex 2 and questionIndex
                        // 3. viewType maps the type string to a number, for example "slider" gives
                        // 3, and any unlisted type gives 0.
                        questions.add(
                            Question(
                                id = question.asJsonObject["id"].asLong,
                                groupIndex = questionGroupIndex + 1,
                                countAnswers = answersArrayJson?.size() ?: 0,
                                questionIndex = questionIndex + 1,
                                question = question.asJsonObject["question"].asString,
                                answers = answers,
                                type = question.asJsonObject["type"].asString,
                                viewType = when (question.asJsonObject["type"].asString) {
                                    "text" -> 4
                                    "imageCheckbox" -> 5
                                    "imageRadioButton" -> 6
                                    "slider" -> 3
                                    "radioButton" -> 2
                                    "checkbox" -> 1
                                    else -> 0
                                },
                                mandatory = question.asJsonObject["mandatory"].asBoolean
                            )
                        )
                    }
                }

                // The group's id, name and description are read without presence checks; questions
                // is the list built above and may be empty.
                qGruops.add(
                    QuestionGroup(
                        id = questionGroup.asJsonObject["id"].asLong,
                        groupIndex = questionGroupIndex + 1,
                        name = questionGroup.asJsonObject["name"].asString,
                        description = questionGroup.asJsonObject["description"].asString,
                        questions = questions
                    )
                )
            }
        }
        // The top-level id and name are required. Description, expiration and status fall back to
        // "" or 0 only when the key is absent, while visible becomes null and imageUrl becomes ""
        // when the key is absent or JSON null.
        return Questionnaire(
            id = jsonObject.asJsonObject["id"].asLong,
            name = jsonObject.asJsonObject["name"].asString,
            description = if (jsonObject.has("description")) jsonObject.asJsonObject["description"].asString else "",
            expiration = if (jsonObject.has("expiration")) jsonObject.asJsonObject["expiration"].asLong else 0,
            visible = if (jsonObject.has("visible") && !jsonObject.asJsonObject["visible"].isJsonNull) jsonObject.asJsonObject["visible"].asLong else null,
            imageUrl = if (jsonObject.has("imageUrl") && !jsonObject.asJsonObject["imageUrl"].isJsonNull) jsonObject.asJsonObject["imageUrl"].asString else "",
            status = if (jsonObject.has("status")) jsonObject.asJsonObject["status"].asString else "",
            questionGroups = qGruops
        )
    }
}
