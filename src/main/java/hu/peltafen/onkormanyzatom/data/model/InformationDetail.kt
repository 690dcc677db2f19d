/*
 * Detail page of an information entry: title, optional headline image, article text, links and
 * gallery image URLs.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformationDetail(
    val title: String,
    val headlineImageUrl: String?,
    val article: String?,
    val links: List<InformationLink>?,
    val gallery: List<String>?
) : Parcelable
