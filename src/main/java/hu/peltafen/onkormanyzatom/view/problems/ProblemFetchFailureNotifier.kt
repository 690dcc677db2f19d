/*
 * Holds one error so that invoking it hands the listener a failed Result carrying that throwable.
 */
package hu.peltafen.onkormanyzatom.view.problems

import hu.peltafen.onkormanyzatom.data.model.Problem

internal class ProblemFetchFailureNotifier(
    private val listener: (Result<Problem>) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        listener(Result.failure(error))
    }
}
