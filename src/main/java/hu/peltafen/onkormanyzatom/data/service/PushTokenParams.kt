/*
 * Request body carrying the device push token as a string.
 */
package hu.peltafen.onkormanyzatom.data.service

data class PushTokenParams(val pushToken: String)
