/*
 * Describes a place on the smart map and hands it to the Maps clustering utility through
 * ClusterItem, which reads its position, title and snippet.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kotlinx.parcelize.Parcelize

/**
 * A place of the smart map. distance is filled in on the device, from the user's position.
 */
@Parcelize
data class CityCard(
    val id: Long,
    val mainTitle: String?,
    val secondaryTitle: String?,
    val description: String?,
    val categoryId: Long,
    val categoryName: String?,
    val thumbnail: String?,
    val image: String?,
    val address: String?,
    val lat: Double,
    val lng: Double,
    val webPage: String?,
    val phoneNumber: String?,
    val email: String?,
    val openHoursHtml: String?,
    val cardOwnerName: String?,
    val discount: String?,
    val discountUsed: Boolean?,
    val minimum_purchase_limit: String?,
    val acceptEcard: Boolean?,
    var userContributed: Boolean?,
    var distance: Double
) : Parcelable, ClusterItem {

    /**
     * Builds a new LatLng from lat and lng on every call.
     */
    override fun getPosition() = LatLng(lat, lng)

    /**
     * The marker title is mainTitle, which may be null.
     */
    override fun getTitle() = mainTitle

    /**
     * No snippet is shown under the title.
     */
    override fun getSnippet() = null
}
