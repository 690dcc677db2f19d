/*
 * Stores three fetched problem lists in the view model's shared holder, clears the fetching flag,
 * and then posts one list to observers.
 */
package hu.peltafen.onkormanyzatom.view.problems

import hu.peltafen.onkormanyzatom.data.model.Problem

internal class ProblemsLoadedUpdater(
    private val viewModel: ProblemsViewModel,
    private val userAll: List<Problem>?,
    private val solved: List<Problem>?,
    private val notSolved: List<Problem>?
) {
    operator fun invoke() {
        // A null list becomes empty, so a failed fetch replaces the earlier contents rather than
        // keeping them.
        viewModel.allProblems.userAll = userAll ?: emptyList()
        viewModel.allProblems.solved = solved ?: emptyList()
        viewModel.allProblems.notSolved = notSolved ?: emptyList()

        viewModel.isFetching = false

        // Type 0 posts userAll and 1 posts solved; any other value posts nothing, and notSolved is
        // only stored.
        when(viewModel.requiredProblemType) {
            0 -> viewModel.problems.postValue(viewModel.allProblems.userAll)
            1 -> viewModel.problems.postValue(viewModel.allProblems.solved)
        }

        // The failure flag depends on the categories, not on these lists.
        viewModel.hasFailure = viewModel.problemCategories.value.isNullOrEmpty()
    }
}
