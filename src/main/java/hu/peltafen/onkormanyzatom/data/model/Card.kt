/*
 * Image URL of the city card from the config; it may be null.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Card(val cardImageUrl: String?)
