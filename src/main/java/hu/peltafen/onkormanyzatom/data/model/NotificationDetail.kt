package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * type names what the notification opens (e.g. "article", "event") and id the item to open.
 */
@Parcelize
data class NotificationDetail(val id: Long, val type: String) : Parcelable
