package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.data.model.Event
import kotlin.Result

/**
 * Delivers a possibly-absent event to the listener. A failed result or a missing
 * event delivers nothing.
 */
internal fun deliverOptionalEventResult(
    result: Result<Event?>,
    listener: (Result<Event>) -> Unit,
) {
    // The listener only ever sees success; any failure's exception is dropped here.
    result.getOrNull()?.let { listener(Result.success(it)) }
}
