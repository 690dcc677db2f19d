/*
 * Makes a suspend block that, when run, passes the given error to the listener as a failed Result.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlinx.coroutines.CoroutineScope

fun geocodingErrorBlock(listener: (Result<Void?>) -> Unit, e: Throwable): suspend CoroutineScope.() -> Unit = { listener(Result.failure(e)) }
