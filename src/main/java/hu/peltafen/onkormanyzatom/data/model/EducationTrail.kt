/*
 * A station of an education trail; AdventureService fetches stations by page or by qrCode.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EducationTrail(
    val id: Long,
    val name: String,
    val description: String,
    val place: String,
    val image: String,
    val number: Int,
    val qrCode: String?
) : Parcelable
