/*
 * Lays out one image question's answers as tappable image cards split across two columns, with at
 * most one checked while answering. bind stores the question through the base class, then rebuilds
 * both columns from scratch on every call, so a recycled holder never keeps cards from an earlier
 * question. In answer mode each card writes its checked state straight into the shared CheckValue
 * list and clears the other cards. In result mode cards get no listener and show the marked state
 * and result text instead.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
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

class ImageRadioButtonQuestionViewHolder(b: LayoutAnswerImageCheckBoxBinding) :
    QuestionViewHolder<LayoutAnswerImageCheckBoxBinding>(b) {

    override fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {
        super.bind(question, answer, isResult)

        // Both lists must be non-null here; answerValues is read by the same index as answers, so
        // it needs at least as many entries, in the same order.
        val answers = question.answers!!
        val answerValues = answer.answerValues!!
        inflateAnswers(answers, answerValues)
    }

    /**
     * Old cards are detached from their listeners first, then removed, so views dropped from a
     * reused holder no longer write into an earlier answer list.
     */
    private fun inflateAnswers(answers: List<Answer>, submitAnswer: List<CheckValue>){
        for(child in binding.leftContainer.children){
            if(child is CheckView)
                child.removeListeners()
        }

        for(child in binding.rightContainer.children){
            if(child is CheckView)
                child.removeListeners()
        }

        binding.leftContainer.removeAllViews()
        binding.rightContainer.removeAllViews()

        // Each card is half the screen width tall minus four paddings: with a 1080 px screen and a
        // 24 px dp8 that is 540 - 96 = 444 px.
        val height = binding.root.context.getScreenWidth() / 2 - dp8 * 4

        answers.forEachIndexed { i, answer ->
            val checkImage = CheckImageView(context)
            // The view id is taken from the answer id, narrowed to Int.
            checkImage.id = answer.id.toInt()

            // The initial checked state comes from the submitted value at the same position.
            checkImage.checked = submitAnswer[i].value
            checkImage.image = answer.image ?: ""

            if(!isResult) {
                // Radio behaviour: checking one answer unchecks every other one in both columns
                checkImage.addListener { v, checked ->
                    submitAnswer[i].value = checked

                    if(checked)
                        binding.leftContainer.children.forEach { child ->
                            if(child != checkImage && child is CheckView)
                                child.checked = false
                        }

                    if(checked)
                        binding.rightContainer.children.forEach { child ->
                            if(child != checkImage && child is CheckView)
                                child.checked = false
                        }
                }
            } else {
                // marked must be non-null in result mode; the text line is only shown when the
                // answer carries a result.
                checkImage.addResult(answer.marked!!, if(answer.result == null) null else getString(R.string.answer_result, answer.result))
            }

            checkImage.card.radius = dp8.toFloat()
            checkImage.card.elevation = dp8.toFloat()

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            params.topMargin = dp8
            params.bottomMargin = dp8

            // Resizes the card's inner ImageView with id 0 to 60 x 44 px, pinned to the top-end
            // corner.
            checkImage.findViewById<ImageView>(0)!!
                .apply {
                    layoutParams = ConstraintLayout.LayoutParams(60, 44).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID

                        rightMargin = dp8
                        topMargin = dp8
                    }
                }

            // Even indices go left, odd ones right: answers 0, 2, 4 fill the left column and 1, 3
            // the right.
            if(i % 2 == 0)
                binding.leftContainer.addView(checkImage, params)
            else
                binding.rightContainer.addView(checkImage, params)
        }
    }
}
