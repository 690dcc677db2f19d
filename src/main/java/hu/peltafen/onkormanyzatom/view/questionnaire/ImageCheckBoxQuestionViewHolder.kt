/*
 * Shows a multiple-choice question as image cards laid out in two columns, rebuilding both columns
 * on every bind. It follows the same flow as the plain check-box holder: clear the old views, then
 * create one CheckImageView per answer. Each card reads its checked state from the CheckValue at
 * the same index and, unless results are shown, writes toggles back into it. Card height comes
 * from the screen width, so the cards scale with the device.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.CheckValue
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerImageCheckBoxBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.getScreenWidth
import hu.peltafen.onkormanyzatom.util.getString
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckImageView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class ImageCheckBoxQuestionViewHolder(b: LayoutAnswerImageCheckBoxBinding) :
    QuestionViewHolder<LayoutAnswerImageCheckBoxBinding>(b) {

    override fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {
        super.bind(question, answer, isResult)
        // Both lists must be present, and answerValues must cover every answer index, or binding
        // throws.
        val answers = question.answers!!
        val answerValues = answer.answerValues!!
        inflateAnswers(answers, answerValues)
    }

    private fun inflateAnswers(answers: List<Answer>, submitAnswer: List<CheckValue>) {
        // Detach listeners of the previously bound views before they are dropped
        binding.leftContainer.forEach {
            if (it is CheckView) {
                it.removeListeners()
            }
        }
        binding.rightContainer.forEach {
            if (it is CheckView) {
                it.removeListeners()
            }
        }
        // Both columns are cleared so that cards from an earlier bind do not stack up.
        binding.leftContainer.removeAllViews()
        binding.rightContainer.removeAllViews()
        // Each card takes half the screen width minus four dp8 gaps. For example, a width of 1080
        // with dp8 = 24 gives 540 - 96 = 444.
        val height = binding.root.context.getScreenWidth() / 2 - dp8 * 4
        answers.forEachIndexed { i, answerItem ->
            val view = CheckImageView(context)
            view.id = answerItem.id.toInt()
            view.checked = submitAnswer[i].value
            // An answer without an image is given an empty string instead of null.
            view.image = answerItem.image ?: ""
            if (!isResult) {
                // The listener changes the shared CheckValue in place; it captures the index i.
                view.addListener { _, checked ->
                    submitAnswer[i].value = checked
                }
            } else {
                view.addResult(
                    answerItem.marked!!,
                    answerItem.result?.let { getString(R.string.answer_result, it) }
                )
            }
            view.card.radius = dp8.toFloat()
            view.card.elevation = dp8.toFloat()
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            params.topMargin = dp8
            params.bottomMargin = dp8
            // Pin the check icon to the top end corner of the card
            view.findViewById<ImageView>(0)!!.apply {
                val p = ConstraintLayout.LayoutParams(60, 44)
                p.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                p.rightMargin = dp8
                p.topMargin = dp8
                layoutParams = p
            }
            // Answers alternate between the two columns
            if (i % 2 == 0) {
                binding.leftContainer.addView(view, params)
            } else {
                binding.rightContainer.addView(view, params)
            }
        }
    }

}
