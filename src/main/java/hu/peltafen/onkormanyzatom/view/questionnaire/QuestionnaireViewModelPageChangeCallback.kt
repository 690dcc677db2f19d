/*
 * Updates the view model's navigation state each time the pager selects a page. Page 0 precedes
 * the question list, so previous and indicator get 0f; page N shows item N-1 as a group summary or
 * a question's position in its group, and the last item turns next into send.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.QABundle
import hu.peltafen.onkormanyzatom.data.model.QuestionGroup
import hu.peltafen.onkormanyzatom.util.invoke

class QuestionnaireViewModelPageChangeCallback(private val viewModel: QuestionnaireViewModel) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        viewModel.previousVisibility.invoke(if (position == 0) 0f else 1f)

        viewModel.indicatorAlpha.invoke(if (position == 0) 0f else 1f)

        val current = position - 1

        if (current < 0) return

        // Throws if questions is still null once any page past 0 is selected.
        val data = viewModel.questions.value!![current]

        if (data is QuestionGroup) {

            viewModel.indicatorText.invoke("${data.groupIndex} (${data.questions.size})")
            viewModel.groupText.invoke("${data.name} (${data.questions.size})")
        } else {
            val question = (data as QABundle).question
            viewModel.indicatorText.invoke("${question.groupIndex} (${question.questionIndex}/${question.groupSize})")
        }

        // Null questions give lastIndex -1, which current (at least 0 here) never equals.
        viewModel.nextText.invoke(if (current == viewModel.questions.value?.lastIndex ?: -1) R.string.questionnaire_send else R.string.questionnaire_next)
        viewModel.nextIcon.invoke(if (current == viewModel.questions.value?.lastIndex ?: -1) R.drawable.ic_check else R.drawable.ic_arrow_right)
    }
}
