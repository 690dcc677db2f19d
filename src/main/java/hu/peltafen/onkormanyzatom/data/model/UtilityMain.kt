package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A public utility provider with the pages it links to.
 */
@Parcelize
data class UtilityMain(
    val id: Long,
    val title: String,
    val iconURL: String?,
    val pages: List<UtilitySites>?
) : Parcelable
