/*
 * Builds QABundles from questions and pulls their answers back out.
 */
@file:JvmName("QuestionnaireKt")

package hu.peltafen.onkormanyzatom.data.model

fun List<QABundle>.getAnswers(): List<SubmitAnswer> =
    map { it.answer }

fun List<Any>.cleanFalseAnswers() {
    forEach {
        if(it is QABundle) {
            it.cleanFalseAnswers()
        }
    }
}

infix fun Question.to(answer: SubmitAnswer): QABundle =
    QABundle(this, answer)

fun Question.toBundle(): QABundle =
    QABundle(this)

fun List<Question>.toBundle(): List<QABundle> =
    this.map(Question::toBundle).also { bundles ->
        bundles.forEach {
            // Each bundle's question records how many questions were converted together, so three
            // questions each get groupSize 3.
            it.question.groupSize = bundles.size
        }
    }
