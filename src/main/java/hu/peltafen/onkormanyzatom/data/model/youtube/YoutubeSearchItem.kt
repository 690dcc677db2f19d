package hu.peltafen.onkormanyzatom.data.model.youtube

/**
 * An item of a channel search (youtube/v3/search); the video id sits in id.
 */
class YoutubeSearchItem(
    val id: Id,
    override val snippet: SearchSnippet
) : SnippetWithId {

    override val videoId: String?
        get() = id.videoId

    class Id(val videoId: String?)

    class SearchSnippet(
        publishedAt: String,
        channelId: String,
        title: String,
        description: String,
        thumbnails: Thumbnails,
        channelTitle: String
    ) : Snippet(publishedAt, channelId, title, description, thumbnails, channelTitle)
}
