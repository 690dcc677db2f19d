package hu.peltafen.onkormanyzatom.view.add_problem

/**
 * Forwards an already built Result as is, success or failure.
 */
fun nReportProblemSuccessNotifier(listener: (Result<Void>) -> Unit, result: Result<Void>) = listener(result)
