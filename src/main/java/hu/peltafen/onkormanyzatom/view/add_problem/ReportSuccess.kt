package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Helper to convert report request success to result
 */
fun reportSuccess(listener: (Result<Boolean>) -> Unit) = listener(Result.success(true))
