/*
 * The district name of a representative, parcelled along with it.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepresentativeDistrict(val name: String) : Parcelable
