/*
 * Binds a single-choice question: each answer becomes a CheckQuestionnaireView in the container,
 * with checked state read from and written back to the matching CheckValue by index. In result
 * mode no listeners are added and each view shows its marking and result text instead. Rebinding
 * first detaches old listeners and clears the container.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.widget.LinearLayout
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.CheckValue
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class RadioButtonQuestionViewHolder(b: LayoutAnswerRadioButtonBinding) : QuestionViewHolder<LayoutAnswerRadioButtonBinding>(b) {
    override fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {
        super.bind(question, answer, isResult)

        // Both lists must be non-null and index-aligned, since answer i reads and writes value i.
        inflateAnswers(question.answers!!, answer.answerValues!!)
    }

    private fun inflateAnswers(answers: List<Answer>, submitAnswer: List<CheckValue>) {
        // Detach listeners before removing views so old closures stop writing into the previous
        // CheckValue list.
        for (i in 0 until binding.radioButtonContainer.childCount) {
            val child = binding.radioButtonContainer.getChildAt(i)
            if (child is CheckView) {
                child.removeListeners()
            }
        }
        binding.radioButtonContainer.removeAllViews()

        answers.forEachIndexed { index, answer ->
            val checkView = CheckQuestionnaireView(context)
            checkView.id = answer.id.toInt()
            // Mirrors the stored value so rebinding restores the earlier choice.
            checkView.checked = submitAnswer[index].value
            checkView.text = answer.name

            if (!isResult) {
                checkView.addListener { _, isChecked ->
                    submitAnswer[index].value = isChecked

                    // Only one option may stay checked: uncheck all the others
                    if (isChecked) {
                        for (i in 0 until binding.radioButtonContainer.childCount) {
                            val child = binding.radioButtonContainer.getChildAt(i)

                            if (child != checkView && child is CheckView) {
                                child.checked = false
                            }
                        }
                    }
                }
            } else {
                // In result mode marked must be non-null; the result text is passed only when
                // present.
                checkView.addResult(answer.marked!!, answer.result?.let { getString(R.string.answer_result, it) })
            }

            // Each option fills the width with height dp96 and dp8 top and bottom margins.
            binding.radioButtonContainer.addView(
                checkView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp96).apply {
                    topMargin = dp8
                    bottomMargin = dp8
                }
            )
        }
    }
}
