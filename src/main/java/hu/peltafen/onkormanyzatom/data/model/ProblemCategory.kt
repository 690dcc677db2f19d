/*
 * A problem category, as an id and a name.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProblemCategory(val id: Int, val name: String) : Parcelable
