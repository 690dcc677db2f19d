/*
 * Body of AuthService.refreshToken: the device id and the refresh token.
 */
package hu.peltafen.onkormanyzatom.data.service

data class RefreshTokenParams(val deviceId: String, val refreshToken: String)
