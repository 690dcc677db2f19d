package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.data.model.Event
import kotlin.Result

/**
 * Delivers a possibly-absent event to the listener. A failed result is passed on; a missing
 * event delivers nothing.
 */
internal fun deliverOptionalEventResult(
    result: Result<Event?>,
    listener: (Result<Event>) -> Unit,
) {
    result.onSuccess { event -> event?.let { listener(Result.success(it)) } }
        .onFailure { listener(Result.failure(it)) }
}
