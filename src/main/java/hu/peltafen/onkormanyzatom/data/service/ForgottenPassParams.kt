/*
 * Deprecated email holder; resetPassword takes EmailParams, which has the same field.
 */
package hu.peltafen.onkormanyzatom.data.service

@Deprecated("")
data class ForgottenPassParams(val email: String)
