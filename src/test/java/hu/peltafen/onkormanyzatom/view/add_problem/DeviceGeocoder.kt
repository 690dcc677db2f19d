/*
 * Stands in for Android's Geocoder in Robolectric runs with a fixed list of five Budapest
 * addresses. A lookup by place gives the addresses within 150 m, nearest first, cut to maxResults.
 * A lookup by name gives those whose postcode, and whose street and number, both appear in the
 * query, the second ignoring case. isPresent reports the service as available.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoding service for the runs (Robolectric's own answers nothing to the blocking
 * name lookup): a few addresses of the district, found by place within 150 m or by postcode, street
 * and number.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    /**
     * Distances are great-circle metres from SphericalUtil; the distance is computed once to
     * filter and again to sort.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        ADDRESSES.filter { SphericalUtil.computeDistanceBetween(LatLng(latitude, longitude), LatLng(it.latitude, it.longitude)) <= 150 }
            .sortedBy { SphericalUtil.computeDistanceBetween(LatLng(latitude, longitude), LatLng(it.latitude, it.longitude)) }
            .take(maxResults)

    /**
     * Only the postcode and "street number" have to appear in the query, so text around them does
     * not matter; a query containing "1026" and "Pasaréti út 100" gives just that address.
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        ADDRESSES.filter { locationName.contains(it.postalCode) && locationName.contains("${it.thoroughfare} ${it.subThoroughfare}", ignoreCase = true) }
            .take(maxResults)

    companion object {
        // Robolectric calls a shadowed static method through a static one, hence @JvmStatic.
        @JvmStatic
        @Implementation
        fun isPresent() = true

        private fun address(zip: String, street: String, number: String, latitude: Double, longitude: Double) =
            Address(Locale("hu", "HU")).apply {
                postalCode = zip
                locality = "Budapest"
                thoroughfare = street
                subThoroughfare = number
                setAddressLine(0, "$zip Budapest, $street $number.")
                this.latitude = latitude
                this.longitude = longitude
            }

        val ADDRESSES = listOf(
            address("1025", "Szépvölgyi út", "14", 47.5268, 19.0056),
            address("1025", "Kolosy tér", "2", 47.5249, 19.0079),
            address("1026", "Pasaréti út", "100", 47.5395, 18.9805),
            address("1026", "Pasaréti út", "122", 47.5409, 18.9781),
            address("1029", "Máriaremetei út", "50", 47.5585, 18.9430)
        )
    }
}
