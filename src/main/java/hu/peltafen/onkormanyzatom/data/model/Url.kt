/*
 * A config section that holds a single URL, which may be null.
 */
package hu.peltafen.onkormanyzatom.data.model

data class Url(val url: String?)
