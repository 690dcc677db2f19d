/*
 * A titled link of an information detail; the link and the image may be null.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformationLink(val title: String, val link: String?, val imageUrl: String?) : Parcelable
