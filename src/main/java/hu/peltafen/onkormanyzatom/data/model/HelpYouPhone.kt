/*
 * A named phone number offered on the help page.
 */
package hu.peltafen.onkormanyzatom.data.model

data class HelpYouPhone(val name: String, val phone: String)
