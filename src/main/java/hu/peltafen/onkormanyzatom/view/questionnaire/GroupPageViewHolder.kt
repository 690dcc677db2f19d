package hu.peltafen.onkormanyzatom.view.questionnaire

import hu.peltafen.onkormanyzatom.data.model.QuestionGroup
import hu.peltafen.onkormanyzatom.databinding.LayoutGroupPageBinding

/**
 * The page that opens a group of questions.
 */
class GroupPageViewHolder(b: LayoutGroupPageBinding) : QuestionViewHolder<LayoutGroupPageBinding>(b) {

    fun bind(group: QuestionGroup) {
        binding.setGroup(group)
    }
}
