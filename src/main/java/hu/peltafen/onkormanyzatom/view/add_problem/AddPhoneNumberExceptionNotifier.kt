/*
 * Passes an error thrown by the update call to the listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

fun addPhoneNumberExceptionNotifier(listener: (Result<Boolean>) -> Unit, e: Throwable) = listener(Result.failure(e))
