// Stand-in for fused location's LocationSettingsRequest, LocationSettingsResponse and
// LocationSettingsStatusCodes (the served play-services-location needs the Play services app,
// which is not here).
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = ArrayList<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }

        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse internal constructor()

object LocationSettingsStatusCodes {
    const val SETTINGS_CHANGE_UNAVAILABLE = 8502
}
