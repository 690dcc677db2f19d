/*
 * Structured address of a reported problem; only floor and door may be null.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ProblemAddress(
    val zipCode: String,
    val city: String,
    val street: String,
    val houseNumber: String,
    val staircase: String,
    val floor: Int?,
    val door: Int?
)
