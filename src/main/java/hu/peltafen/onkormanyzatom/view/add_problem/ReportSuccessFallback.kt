package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Helper to report a successful result to the listener
 */
fun reportSuccessFallback(listener: (Result<Boolean>) -> Unit) = listener(Result.success(true))
