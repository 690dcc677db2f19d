/*
 * Feeds the questionnaire screen from one mixed list: the Questionnaire itself at position 0, then
 * QuestionGroup and QABundle items. getItemViewType maps each item to a type: question types 1–6
 * from QABundle.viewType, or a layout id for the first and group pages. onCreateViewHolder turns
 * that type into the matching holder, and onBindViewHolder dispatches by holder class. canContinue
 * tells whether a position may be passed.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.QABundle
import hu.peltafen.onkormanyzatom.data.model.QuestionGroup
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerImageCheckBoxBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutGroupPageBinding
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload

class QuestionnaireAdapter(val questionnaire: Questionnaire) : RecyclerView.Adapter<QuestionViewHolder<*>>() {
    /**
     * Holds items of different types, so every read below casts by position.
     */
    private val elements: ArrayList<Any> = ArrayList()

    /**
     * Appends to whatever is already held; the questionnaire is placed first so position 0 is the
     * first page.
     */
    fun load(newElements: List<Any>) {
        elements.add(questionnaire)
        elements.addAll(newElements)

        notifyReload(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder<*> {
        val inflater = parent.getInflater()

        // Small numbers come from question viewType, while the first and group pages use their
        // layout resource ids as type; anything else falls back to a text question.
        return when (viewType) {
            1 -> CheckBoxQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerCheckBoxBinding>(
                    inflater,
                    R.layout.layout_answer_check_box,
                    parent,
                    false
                )
            )
            2 -> RadioButtonQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerRadioButtonBinding>(
                    inflater,
                    R.layout.layout_answer_radio_button,
                    parent,
                    false
                )
            )
            3 -> SliderQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerSliderBinding>(
                    inflater,
                    R.layout.layout_answer_slider,
                    parent,
                    false
                )
            )
            4 -> TextQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerTextBinding>(
                    inflater,
                    R.layout.layout_answer_text,
                    parent,
                    false
                )
            )
            5 -> ImageCheckBoxQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerImageCheckBoxBinding>(
                    inflater,
                    R.layout.layout_answer_image_check_box,
                    parent,
                    false
                )
            )
            // Image radio questions reuse the image checkbox layout; only the holder behaviour
            // differs.
            6 -> ImageRadioButtonQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerImageCheckBoxBinding>(
                    inflater,
                    R.layout.layout_answer_image_check_box,
                    parent,
                    false
                )
            )

            R.layout.layout_answer_first_page -> FirstPageViewHolder(
                DataBindingUtil.inflate<LayoutAnswerFirstPageBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            ).apply { setIsRecyclable(false) }

            R.layout.layout_group_page -> GroupPageViewHolder(
                DataBindingUtil.inflate<LayoutGroupPageBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                )
            ).apply { setIsRecyclable(false) }

            else -> TextQuestionViewHolder(
                DataBindingUtil.inflate<LayoutAnswerTextBinding>(
                    inflater,
                    R.layout.layout_answer_text,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder<*>, position: Int) {
        when {
            holder is FirstPageViewHolder -> holder.bind(questionnaire)
            holder is GroupPageViewHolder -> elements[position].apply { holder.bind(this as QuestionGroup) }
            else -> elements[position].apply { (this as QABundle).let { holder.bind(it.question, it.answer, questionnaire.status == "result") } }
        }
    }

    override fun getItemCount(): Int = elements.size

    override fun getItemViewType(position: Int): Int = when {
        // Position 0 is always the first page, whatever item sits there.
        position == 0 -> R.layout.layout_answer_first_page
        elements[position] is QuestionGroup -> R.layout.layout_group_page
        else -> (elements[position] as QABundle).question.viewType
    }

    /**
     * The first page and group pages always allow moving on; a question only when its bundle
     * reports valid, and any other item type returns false.
     */
    fun canContinue(position: Int): Boolean = position == 0
            || elements[position] is QuestionGroup
            || ((elements[position] as? QABundle)?.isValid() == true)
}
