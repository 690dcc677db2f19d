/*
 * A page of a utility provider, with a URL that is required.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UtilitySites(
    val id: Long,
    val title: String,
    val iconURL: String?,
    val url: String
) : Parcelable
