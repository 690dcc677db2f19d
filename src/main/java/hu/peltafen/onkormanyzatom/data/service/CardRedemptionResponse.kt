/*
 * Answer to a card redemption: the discountCount the server returns.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CardRedemptionResponse(val discountCount: Int)
