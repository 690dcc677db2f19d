/*
 * Shows a slider question as a seek bar whose progress counts up from the first answer's minValue,
 * so the shown value is minValue plus progress. bind first detaches the old listener. It then
 * installs a new one that copies user-driven values into both the submitted answer and the model
 * answer and keeps the floating label over the thumb. After that it restores the saved position.
 * If the answer already holds a value, the slider is locked and the average is shown when present.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.View
import android.widget.SeekBar
import androidx.core.view.doOnLayout
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBinding
import hu.peltafen.onkormanyzatom.util.setOnSeekBarChangeListener

class SliderQuestionViewHolder(b: LayoutAnswerSliderBinding) : QuestionViewHolder<LayoutAnswerSliderBinding>(b) {

    private var answer: SubmitAnswer? = null

    override fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {

        val ans: Answer? = question.answers?.get(0)
        binding.answer = ans
        // Clearing the listener before super.bind keeps a callback from an earlier bind from
        // firing with stale answer objects while this holder is rebound.
        binding.slider.setOnSeekBarChangeListener(null)
        super.bind(question, answer, isResult)
        this.answer = answer
        binding.value.text = answer.value

        binding.slider.setOnSeekBarChangeListener(
            onProgressChanged = { seekBar, progress, byUser ->
                seekBar ?: return@setOnSeekBarChangeListener

                val value = ans!!.minValue!! + progress

                if (byUser)
                    answer.value = value.toString()

                if (byUser)
                    ans.answer = value.toString()

                binding.value.text = value.toString()

                binding.displayValue.text = value.toString()

                binding.value.translationX =
                    seekBar.left.toFloat() + seekBar.thumb.bounds.left
            }
        )

        // An empty stored answer starts the slider at minValue; otherwise the stored text is
        // parsed as the absolute value.
        val ansval = if (ans?.answer?.length == 0) {
            ans!!.minValue!!
        } else {
            ans?.answer!!.toInt()
        }
        // Progress is zero-based, so minValue 1 and a stored "7" give progress 6. The listener
        // then runs with byUser false, so only the labels change.
        binding.slider.progress = ansval - ans!!.minValue!!
        // The thumb bounds are only valid after layout, so the label offset is set again once the
        // slider has been laid out.
        binding.slider.doOnLayout { view ->
            val seekBar = view as SeekBar
            binding.value.translationX =
                seekBar.left.toFloat() + seekBar.thumb.bounds.left
        }

        // Once an answer exists, the slider shows it and is disabled.
        if (!ans.answer.isNullOrEmpty()) {
            ans.average?.let {
                binding.displayAverageValueLabel.visibility = View.VISIBLE
                binding.displayAverageValue.visibility = View.VISIBLE
            }

            ans.average?.let {
                binding.displayAverageValue.text = ans.average!!.toString()
            }

            if(ans.answer.isNullOrEmpty().not()){
                binding.slider.progress = ans.answer!!.toInt() - ans.minValue!!
                binding.displayValue.text = ans.answer
            }

            binding.slider.isEnabled = false
        }

    }

}
