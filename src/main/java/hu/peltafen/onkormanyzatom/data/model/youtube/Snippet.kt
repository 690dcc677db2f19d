package hu.peltafen.onkormanyzatom.data.model.youtube

import java.text.SimpleDateFormat
import java.util.Date

abstract class Snippet(
    val publishedAt: String,
    val channelId: String,
    val title: String,
    val description: String,
    val thumbnails: Thumbnails,
    val channelTitle: String
) {

    fun getPublishDate(): Date? {
        // The quoted 'Z' is matched as literal text, so the time is read in the default time zone.
        // Text in any other shape makes parse throw.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        return parser.parse(publishedAt)
    }

    fun getHighestThumbnailUrl(): String? {
        // The first present size wins, with medium checked before standard. Returns null only when
        // all five are absent.
        return when {
            thumbnails.maxres != null -> thumbnails.maxres.url
            thumbnails.high != null -> thumbnails.high.url
            thumbnails.medium != null -> thumbnails.medium.url
            thumbnails.standard != null -> thumbnails.standard.url
            thumbnails.default != null -> thumbnails.default.url
            else -> null
        }
    }

    data class Thumbnails(
        val default: Thumbnail?,
        val standard: Thumbnail?,
        val medium: Thumbnail?,
        val high: Thumbnail?,
        val maxres: Thumbnail?
    ) {

        data class Thumbnail(
            val url: String,
            val width: Int,
            val height: Int
        )

    }

}
