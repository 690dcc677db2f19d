/*
 * Holds one question's answer for submission, seeded from a Question by its view type, with
 * equality by question id alone.
 */
package hu.peltafen.onkormanyzatom.data.model

class SubmitAnswer private constructor(val type: String, val questionId: Long, var value: String? = null, var answerValues: List<CheckValue>? = null) {

    // Choice questions start with every answer unchecked, others with an initial value
    constructor(question: Question) : this(question.type, question.id, null, null) {
        // Any viewType outside 1 to 6 leaves both value and answerValues null.
        when(question.viewType){
            1 ->{
                answerValues = question.answers!!.map { CheckValue(it.id, false) }
            }
            2 ->{
                answerValues = question.answers!!.map { CheckValue(it.id, false) }
            }
            3 ->{
                // If answers or its first entry is null, value stays null.
                value = question.answers?.get(0)?.displayAvgValue
            }
            4 ->{
                value = ""
            }
            5 ->{
                answerValues = question.answers!!.map { CheckValue(it.id, false) }
            }
            6 ->{
                answerValues = question.answers!!.map { CheckValue(it.id, false) }
            }
        }
    }

    /**
     * Answers with the same questionId are equal whatever their values, so a set keeps one per
     * question.
     */
    override fun equals(other: Any?) =
        other is SubmitAnswer && questionId == other.questionId

    override fun hashCode() = questionId.hashCode()
}
