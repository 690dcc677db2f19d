/*
 * A latitude and longitude pair used by the map settings in the config.
 */
package hu.peltafen.onkormanyzatom.data.model

data class MapPosition(val latitude: Double, val longitude: Double)
