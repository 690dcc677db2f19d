/*
 * Pairs a question with its answer, checks that a mandatory question has a non-blank value or a
 * selected option, and removes options that were not selected.
 */
package hu.peltafen.onkormanyzatom.data.model

data class QABundle(
    val question: Question,
    val answer: SubmitAnswer
) {
    constructor(question: Question) : this(question, SubmitAnswer(question))

    fun isValid(): Boolean =
        if (question.mandatory)
            !(answer.value.isNullOrBlank()) || (answer.answerValues ?: listOf()).any { it.value }
        else true

    fun cleanFalseAnswers() {
        answer.answerValues?.let { values -> answer.answerValues = values.filter { it.value } }
    }

}
