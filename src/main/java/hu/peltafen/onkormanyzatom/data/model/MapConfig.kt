/*
 * Map start settings from the config; both fields may be missing.
 */
package hu.peltafen.onkormanyzatom.data.model

data class MapConfig(val zoomLevel: Float?, val mapPosition: MapPosition?)
