/*
 * Shows a multiple-choice question as a vertical list of check rows, one per answer, and rebuilds
 * that list on every bind. Answers and submitted values are paired by index, so answerValues needs
 * at least as many entries as answers. When not showing results, each toggle writes straight back
 * into the matching CheckValue. When showing results, rows display the marked flag and formatted
 * result text and take no input.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.forEach

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.CheckValue
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class CheckBoxQuestionViewHolder(b: LayoutAnswerCheckBoxBinding) :
    QuestionViewHolder<LayoutAnswerCheckBoxBinding>(b) {

    override fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {
        super.bind(question, answer, isResult)
        // Both lists must be present; a null here throws.
        val answers = question.answers!!
        val answerValues = answer.answerValues!!
        inflateAnswers(answers, answerValues)
    }

    private fun inflateAnswers(answers: List<Answer>, submitAnswer: List<CheckValue>) {
        // Detach listeners of the previously bound views before they are dropped
        binding.checkBoxContainer.forEach {
            if (it is CheckView) {
                it.removeListeners()
            }
        }
        // The container is emptied on every bind, so rows from an earlier question never remain.
        binding.checkBoxContainer.removeAllViews()
        answers.forEachIndexed { i, answerItem ->
            val view = CheckQuestionnaireView(context)
            view.id = answerItem.id.toInt()
            // The row starts from the stored value, so rebinding keeps the user's earlier choices.
            view.checked = submitAnswer[i].value
            if (!isResult) {
                // The listener changes the CheckValue held by this SubmitAnswer in place; no copy
                // is made.
                view.addListener { _, checked ->
                    submitAnswer[i].value = checked
                }
            } else {
                view.addResult(
                    answerItem.marked!!,
                    answerItem.result?.let { getString(R.string.answer_result, it) }
                )
            }
            view.text = answerItem.name
            // Each row fills the width, is dp96 tall and has dp8 above and below.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp96)
            params.topMargin = dp8
            params.bottomMargin = dp8
            binding.checkBoxContainer.addView(view, params)
        }
    }

}
