/*
 * A parcelable notification whose two getters turn its fields into display text.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

@Parcelize
data class UtilityNotification (
    var id: Int, var title: String, var organizationIconURL:String,
    var interesting: Boolean, var description: String, var organizationName: String,
    var categoryName: String?, var startDate: Long, var endDate: Long,
    var locations: ArrayList<String>? = null) : Parcelable {
    fun getDate(): String {
        val formatter = SimpleDateFormat("yyy.MM.dd", Locale.getDefault())

        // startDate and endDate are in seconds, so each is multiplied by 1000 to get the
        // milliseconds that the formatter needs.
        return formatter.format(startDate * 1000) + " - " + formatter.format(endDate * 1000)
    }

    /**
     * Adds each location followed by a newline, so the result ends with one. A null or empty list
     * gives "".
     */
    fun getAddresses(): String {
        var ad = ""
        for (i in locations.orEmpty()) {
            ad += i + "\n"
        }

        return ad
    }
}
