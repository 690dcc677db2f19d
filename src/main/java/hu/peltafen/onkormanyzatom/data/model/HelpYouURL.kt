/*
 * A named link on the help page, with an optional image.
 */
package hu.peltafen.onkormanyzatom.data.model

data class HelpYouURL(val name: String, val url: String, val imageUrl: String?)
