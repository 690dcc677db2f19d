package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Failure counterpart for calls with no result value, typed Result<Void>.
 */
fun nReportProblemFailureNotifier(listener: (Result<Void>) -> Unit, e: Throwable) = listener(Result.failure(e))
