/*
 * A representative with optional contact details, a description, an image and a district.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Representative(
    val id: Long,
    val name: String,
    val email: String?,
    val phone: String?,
    val membership: String?,
    val description: String?,
    val imageUrl: String?,
    val district: RepresentativeDistrict?
) : Parcelable
