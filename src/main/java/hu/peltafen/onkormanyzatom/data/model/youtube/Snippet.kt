package hu.peltafen.onkormanyzatom.data.model.youtube

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

abstract class Snippet(
    val publishedAt: String,
    val channelId: String,
    val title: String,
    val description: String,
    val thumbnails: Thumbnails,
    val channelTitle: String
) {

    fun getPublishDate(): Date? {
        // The quoted 'Z' is matched as literal text, so the parser is set to read the time in UTC.
        // Text in any other shape makes parse throw.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return parser.parse(publishedAt)
    }

    fun getHighestThumbnailUrl(): String? {
        // The first present size wins, checked from largest to smallest. Returns null only when
        // all five are absent.
        return when {
            thumbnails.maxres != null -> thumbnails.maxres.url
            thumbnails.standard != null -> thumbnails.standard.url
            thumbnails.high != null -> thumbnails.high.url
            thumbnails.medium != null -> thumbnails.medium.url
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
