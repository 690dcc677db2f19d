package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Reports a successful result carrying true to the listener.
 */
internal fun reportProblemNewOk(listener: (Result<Boolean>) -> Unit) = listener(Result.success(true))
