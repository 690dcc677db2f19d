/*
 * Request body setting the contribution flag of a scanned city card.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CardContribution(val qrCode: String, val contribution: Boolean)
