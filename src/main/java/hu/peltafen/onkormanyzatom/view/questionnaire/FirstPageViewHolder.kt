/*
 * Binds a questionnaire to the intro page layout through data binding. The page keeps no state or
 * input of its own.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBinding

/**
 * The intro page: the questionnaire's name and description.
 */
class FirstPageViewHolder(b: LayoutAnswerFirstPageBinding) : QuestionViewHolder<LayoutAnswerFirstPageBinding>(b) {

    fun bind(questionnaire: Questionnaire) {
        binding.setQuestionnaire(questionnaire)
    }
}
