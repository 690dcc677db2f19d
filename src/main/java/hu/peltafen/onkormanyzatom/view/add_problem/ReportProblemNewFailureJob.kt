package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Passes the given throwable to the listener as a failed result.
 */
internal fun reportProblemNewFailure(listener: (Result<Boolean>) -> Unit, e: Throwable) = listener(Result.failure(e))
