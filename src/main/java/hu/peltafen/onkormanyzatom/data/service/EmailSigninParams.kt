/*
 * Body of email sign-in: the device id together with the credentials.
 */
package hu.peltafen.onkormanyzatom.data.service

data class EmailSigninParams(val deviceId: String, val email: String, val password: String)
