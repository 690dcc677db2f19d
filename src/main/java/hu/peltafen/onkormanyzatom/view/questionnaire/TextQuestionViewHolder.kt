/*
 * Shows a free-text question in an EditText. The holder is its own TextWatcher, so every edit is
 * written straight into the submitted answer.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBinding

class TextQuestionViewHolder(b: LayoutAnswerTextBinding) : QuestionViewHolder<LayoutAnswerTextBinding>(b), TextWatcher {

    private lateinit var answer: SubmitAnswer

    override fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {
        super.bind(question, answer, isResult)
        this.answer = answer
        binding.answer.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.answer.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // Removing the watcher first keeps the restored text from echoing back, and re-adding it
        // once avoids a second registration when the holder is rebound.
        binding.answer.removeTextChangedListener(this)
        binding.answer.setText(answer.value ?: "")
        binding.answer.addTextChangedListener(this)
        if (isResult) {
            // The watcher is attached again by now, so in result mode this text also overwrites
            // answer.value before the field is disabled.
            binding.answer.setText(question.answers?.get(0)?.answer)
            binding.answer.isEnabled = false
        }
    }

    // TextWatcher
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string.
        answer.value = s?.toString() ?: ""
    }

}
