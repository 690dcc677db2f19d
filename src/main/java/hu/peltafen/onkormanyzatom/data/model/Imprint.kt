/*
 * Parcelable imprint entry with a title, optional text, media links and a category name; article
 * is its only mutable field, so it can be replaced after construction.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Imprint(  val id: Long,
                     val title: String,
                     val headline: String?,
                     var article: String?,
                     val image: String?,
                     val youtubeUrl: String?,
                     val gallery: List<String>?,
                     val categoryName: String?
): Parcelable
