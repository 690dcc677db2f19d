/*
 * Builds a coroutine block that reports the given throwable to the listener as a failure.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlinx.coroutines.CoroutineScope

internal fun reportProblemNewErrorBlock(listener: (Result<Boolean>) -> Unit, e: Throwable): suspend CoroutineScope.() -> Unit = { listener(Result.failure(e)) }
