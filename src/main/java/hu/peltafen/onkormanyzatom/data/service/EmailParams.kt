/*
 * Body of the password reset and verification resend calls in AuthService.
 */
package hu.peltafen.onkormanyzatom.data.service

data class EmailParams(val email: String)
