/*
 * Builds a coroutine block that reports success to the listener immediately.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlinx.coroutines.CoroutineScope

internal fun mockLoginBlock(listener: (Result<Boolean>) -> Unit): suspend CoroutineScope.() -> Unit = { listener(Result.success(true)) }
