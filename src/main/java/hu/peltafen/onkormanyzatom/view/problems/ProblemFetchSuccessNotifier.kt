/*
 * Holds one problem so that invoking it hands the listener a successful Result carrying it.
 */
package hu.peltafen.onkormanyzatom.view.problems

import hu.peltafen.onkormanyzatom.data.model.Problem

internal class ProblemFetchSuccessNotifier(
    private val listener: (Result<Problem>) -> Unit,
    private val problem: Problem
) {
    operator fun invoke() {
        listener(Result.success(problem))
    }
}
