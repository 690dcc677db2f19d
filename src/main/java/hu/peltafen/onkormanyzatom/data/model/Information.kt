package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens its detail, else its sub items, else its url.
 */
@Parcelize
data class Information(
    override val title: String,
    val url: String?,
    val detail: InformationDetail?,
    val subInfoItems: List<Information>?
) : InformationData, Parcelable
