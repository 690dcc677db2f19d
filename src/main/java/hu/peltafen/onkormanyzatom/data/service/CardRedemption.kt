/*
 * Request body carrying the scanned QR code of a city card.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CardRedemption(val qrCode: String)
