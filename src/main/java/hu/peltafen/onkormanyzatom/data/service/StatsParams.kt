/*
 * A user's statistics event, with an optional item id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class StatsParams(val userId: Long, val event: String, val itemId: Long?)
