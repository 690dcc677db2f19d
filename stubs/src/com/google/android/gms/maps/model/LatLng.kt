// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng (Maps SDK is not served here):
// an immutable latitude/longitude pair in degrees.
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable

class LatLng(latitude: Double, longitude: Double) : Parcelable {

    /** Clamped to -90..90. */
    val latitude: Double = latitude.coerceIn(-90.0, 90.0)

    /** Wrapped into -180..180. */
    val longitude: Double =
        if (longitude >= -180.0 && longitude < 180.0) longitude
        else ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0

    override fun equals(other: Any?): Boolean =
        other is LatLng && latitude == other.latitude && longitude == other.longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "lat/lng: ($latitude,$longitude)"

    /**
     * Writes just the two doubles, whereas the real class writes a SafeParcelable layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel) = LatLng(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}
