/*
 * Google login and signup body carrying the ID token; it is parcelable like FacebookAuthParams.
 */
package hu.peltafen.onkormanyzatom.data.service

import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAuthParams(val deviceId: String, val idToken: String) : SignupParams()
