package hu.peltafen.onkormanyzatom.view.dashboard

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the result of the settings update to the listener.
internal fun notifySettingsResult(
    listener: (Result<Void>) -> Unit,
    value: Result<Void>
): suspend CoroutineScope.() -> Unit = {
    listener(value)
}
