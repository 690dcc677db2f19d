// Stand-in for fused location's LocationServices, FusedLocationProviderClient and SettingsClient
// (the served play-services-location needs the Play services app, which is not here): they hand
// on to the framework's LocationManager.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** Without an enabled provider no update comes, as with location switched off. */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        removeLocationUpdates(callback)
        val enabled = locationManager.getProviders(true)
        val preferred = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        } else {
            listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        }
        // One framework provider serves all updates, unlike the fused blend: GPS first for high
        // accuracy, network first otherwise, else any enabled non-passive one.
        val provider = preferred.firstOrNull { it in enabled } ?: enabled.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
        if (provider != null) {
            val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
            listeners[callback] = listener
            // fastestInterval is never read, unlike the real client.
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper ?: Looper.getMainLooper())
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class SettingsClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Succeeds while location is switched on; otherwise fails without a resolution. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (locationManager.isLocationEnabled) {
            // The request is ignored, unlike the real client, which checks it.
            Tasks.forResult(LocationSettingsResponse())
        } else {
            Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
        }
}
