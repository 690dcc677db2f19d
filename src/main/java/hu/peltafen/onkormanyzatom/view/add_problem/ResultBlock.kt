/*
 * Makes a suspend block that, when run, forwards an already-built Result to the listener
 * unchanged.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import kotlinx.coroutines.CoroutineScope

fun resultBlock(listener: (Result<Void?>) -> Unit, result: Result<Void?>): suspend CoroutineScope.() -> Unit = { listener(result) }
