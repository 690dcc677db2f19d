/*
 * Holds the data binding shared by every question row and stores the question and result flag that
 * subclasses read after bind. It also resolves two dimension sizes lazily, once per holder.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.util.context

abstract class QuestionViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bind, so reading it before the first bind throws.
     */
    protected lateinit var question: Question
    protected var isResult: Boolean = false

    val dp8 by lazy { context.resources.getDimensionPixelSize(R.dimen.select_view_padding) }
    val dp96 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_96) }

    open fun bind(question: Question, answer: SubmitAnswer, isResult: Boolean) {
        this.question = question
        this.isResult = isResult

        // Data binding variable id of the question
        binding.setVariable(BR.question, question)
    }
}
