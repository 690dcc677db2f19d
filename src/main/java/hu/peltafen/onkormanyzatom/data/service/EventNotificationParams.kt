/*
 * An event notification status string and a reminder value held as Long.
 */
package hu.peltafen.onkormanyzatom.data.service

data class EventNotificationParams(val status: String, val reminder: Long)
