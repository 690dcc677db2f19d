/*
 * Defers to the view model to fetch the problems the user sent; the result may be null.
 */
package hu.peltafen.onkormanyzatom.view.problems

import hu.peltafen.onkormanyzatom.data.model.Problem

internal class SentProblemsFetcher(
    private val viewModel: ProblemsViewModel
) {
    suspend operator fun invoke(): List<Problem>? {
        return viewModel.fetchProblemsSent()
    }
}
