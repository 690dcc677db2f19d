package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Reports success; this listener call carries true, never false.
 */
internal fun reportProblemNewSuccess(listener: (Result<Boolean>) -> Unit) = listener(Result.success(true))
