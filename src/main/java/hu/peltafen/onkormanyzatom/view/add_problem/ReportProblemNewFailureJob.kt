/*
 * Builds a coroutine block that passes the given throwable to the listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlinx.coroutines.CoroutineScope

internal fun reportProblemNewGeocodingBlock(listener: (Result<Boolean>) -> Unit, e: Throwable): suspend CoroutineScope.() -> Unit = { listener(Result.failure(e)) }
