package hu.peltafen.onkormanyzatom.data.model

/**
 * Smart map settings of the config, with the filter buttons of its categories.
 */
data class SmartMap(val zoomLevel: Float?, val mapPosition: MapPosition?, val filters: List<Filter>? = null)
