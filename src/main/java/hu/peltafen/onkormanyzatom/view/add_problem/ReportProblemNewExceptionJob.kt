package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Hands the exception to the listener wrapped in a failed Result.
 */
internal fun reportProblemNewException(listener: (Result<Boolean>) -> Unit, e: Throwable) = listener(Result.failure(e))
