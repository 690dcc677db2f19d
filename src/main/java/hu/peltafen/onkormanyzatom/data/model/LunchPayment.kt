/*
 * A named lunch payment page URL listed in the config.
 */
package hu.peltafen.onkormanyzatom.data.model

data class LunchPayment(val name: String, val url: String)
