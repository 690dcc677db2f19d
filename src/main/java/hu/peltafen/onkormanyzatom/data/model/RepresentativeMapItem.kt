package hu.peltafen.onkormanyzatom.data.model

/**
 * A district on the representative map. polygon is GeoJSON text, parsed into coordinates after
 * loading.
 */
data class RepresentativeMapItem(
    val name: String,
    val polygon: String?,
    val representative: Representative?
) {
    var coordinates: Polygon? = null
}
