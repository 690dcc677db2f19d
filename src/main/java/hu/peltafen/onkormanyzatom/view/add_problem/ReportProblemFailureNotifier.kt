/*
 * Passes the given error straight to the listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

fun reportProblemFailureNotifier(listener: (Result<Boolean>) -> Unit, e: Throwable) = listener(Result.failure(e))
