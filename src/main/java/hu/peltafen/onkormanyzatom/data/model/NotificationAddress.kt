/*
 * A street and house number that notifications are tied to, keyed by a text id.
 */
package hu.peltafen.onkormanyzatom.data.model

data class NotificationAddress(
    val id: String,
    val userId: String = "",
    val streetId: String,
    val streetName: String,
    val houseNumber: String
)
