/*
 * Builds a coroutine block that reports success with true to the listener.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlinx.coroutines.CoroutineScope

internal fun successBlock(listener: (Result<Boolean>) -> Unit): suspend CoroutineScope.() -> Unit = { listener(Result.success(true)) }
