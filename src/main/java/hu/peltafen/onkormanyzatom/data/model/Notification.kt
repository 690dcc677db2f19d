/*
 * A received notification and the item it opens; viewed is mutable so it can be updated once the
 * notification is seen.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import hu.peltafen.onkormanyzatom.util.dotDateFormat
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * sent holds seconds.
 */
@Parcelize
data class Notification(
    val id: Long,
    val title: String,
    val message: String,
    val sent: Long,
    val image: String?,
    var viewed: Boolean,
    val detail: NotificationDetail
) : Parcelable {

    /**
     * sent is in seconds and Date takes milliseconds, so 1000000000 becomes 1000000000000 before
     * formatting.
     */
    val getSent: String
        get() = dotDateFormat.format(Date(sent * 1000))
}
