// Stand-in for fused location's LocationCallback and LocationResult (the served
// play-services-location needs the Play services app, which is not here).
package com.google.android.gms.location

import android.location.Location

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult internal constructor(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
