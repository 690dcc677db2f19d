/*
 * Defers to the view model to fetch solved problems; the result may be null.
 */
package hu.peltafen.onkormanyzatom.view.problems

import hu.peltafen.onkormanyzatom.data.model.Problem

internal class SolvedProblemsFetcher(
    private val viewModel: ProblemsViewModel
) {
    suspend operator fun invoke(): List<Problem>? {
        return viewModel.fetchProblemsSolved()
    }
}
