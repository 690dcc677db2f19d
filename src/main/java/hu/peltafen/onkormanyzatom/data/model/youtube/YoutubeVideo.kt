package hu.peltafen.onkormanyzatom.data.model.youtube

/**
 * A video listed by the municipality's backend. publishedAt holds seconds.
 */
data class YoutubeVideo(
    val videoId: String?,
    val title: String,
    val publishedAt: Long,
    val thumbnailImageUrl: String?
)
