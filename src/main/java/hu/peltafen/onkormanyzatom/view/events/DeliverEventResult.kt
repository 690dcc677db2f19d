package hu.peltafen.onkormanyzatom.view.events

import hu.peltafen.onkormanyzatom.data.model.Event
import kotlin.Result

/**
 * Delivers a successfully loaded event to the listener.
 */
internal fun deliverEventResult(listener: (Result<Event>) -> Unit, event: Event) {
    // Invoked exactly once per call; the listener never receives a failure here.
    listener(Result.success(event))
}
