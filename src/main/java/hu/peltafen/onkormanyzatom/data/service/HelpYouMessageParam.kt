/*
 * Body of the HelpYouService message call: the sender's contact details and the message text.
 */
package hu.peltafen.onkormanyzatom.data.service

data class HelpYouMessageParam(val email: String, val name: String, val phone: String, val message: String)
