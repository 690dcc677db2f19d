package hu.peltafen.onkormanyzatom.data.model

import androidx.annotation.StringDef

/**
 * The answers a user can give to an event.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(Event.ACCEPT, Event.REJECT, Event.MAYBE, Event.NOTHING)
annotation class EventStatus
