/*
 * Immutable value record of one purchase, with its token and purchase time.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CardSubscription(val type: String,  val boundleKey: String, val orderId: String, val purchaseToken: String, val purchaseTime: Long)
