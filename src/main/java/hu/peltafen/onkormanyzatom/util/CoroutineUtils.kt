/*
 * Helpers for running coroutine blocks on a chosen dispatcher. The suspend forms switch context
 * inside the caller's coroutine and return the block's result. The LifecycleOwner and ViewModel
 * forms launch a new coroutine in that owner's scope and return its Job. The ViewModel helpers
 * also expose the scope's Job, so its children can be cancelled without cancelling the scope.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope of the fragment's view; read it only while the view exists.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

suspend fun <T> onDefault(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Default, block)

suspend fun <T> onUI(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main, block)

suspend fun <T> onIO(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.IO, block)

fun LifecycleOwner.onDefault(block: suspend CoroutineScope.() -> Unit) =
    launchWhenStarted(lifecycleScope, Dispatchers.Default, block)

fun LifecycleOwner.onIO(block: suspend CoroutineScope.() -> Unit) =
    launchWhenStarted(lifecycleScope, Dispatchers.IO, block)

/**
 * The block starts only once the lifecycle reaches STARTED, and the dispatcher switch happens
 * inside that wait. An empty context leaves the block on the scope's own dispatcher.
 */
private fun launchWhenStarted(
    scope: LifecycleCoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) = scope.launchWhenStarted { withContext(context, block) }

/**
 * The non-null assertion throws if the scope's context holds no Job.
 */
val ViewModel.job get() = viewModelScope.coroutineContext[Job]!!

fun ViewModel.onDefault(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(
    Dispatchers.Default,
    block = block
)

fun ViewModel.onIO(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(
    Dispatchers.IO,
    block = block
)

val ViewModel.superVisorJob get() = viewModelScope.coroutineContext[Job]

/**
 * Cancels only the coroutines launched in viewModelScope. The scope stays active, so later
 * onDefault or onIO calls still run. Does nothing if no Job is found.
 */
fun ViewModel.cancelChildren() {
    superVisorJob?.cancelChildren()
}
