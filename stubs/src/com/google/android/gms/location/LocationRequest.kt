// Stand-in for fused location's com.google.android.gms.location.LocationRequest (the served
// play-services-location needs the Play services app, which is not here): rate and priority.
package com.google.android.gms.location

class LocationRequest private constructor() {
    /** Milliseconds between updates. */
    var interval: Long = 3_600_000L
    var fastestInterval: Long = 600_000L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}
