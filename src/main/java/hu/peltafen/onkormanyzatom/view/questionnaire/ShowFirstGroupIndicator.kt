/*
 * Sets the indicator text to "1/" plus the group count.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import hu.peltafen.onkormanyzatom.util.invoke

fun QuestionnaireViewModel.showFirstGroupIndicator(groups: ArrayList<Any>) {
    indicatorText("1/${groups.count()}")
}
