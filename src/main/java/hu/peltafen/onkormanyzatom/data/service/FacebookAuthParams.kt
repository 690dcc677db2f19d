/*
 * Facebook login and signup body; Parcelize lets it travel in Android bundles.
 */
package hu.peltafen.onkormanyzatom.data.service

import kotlinx.parcelize.Parcelize

@Parcelize
data class FacebookAuthParams(val deviceId: String, val accessToken: String) : SignupParams()
