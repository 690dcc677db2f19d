/*
 * A playlist item from the YouTube Data API, readable through SnippetWithId in the same way as
 * search items.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

/**
 * An item of a playlist (youtube/v3/playlistItems); the video id sits in snippet.resourceId.
 */
class YoutubePlaylistItem(
    override val snippet: PlaylistSnippet
) : SnippetWithId {

    /**
     * Reads through resourceId on each call; it is null when the API gives no video id.
     */
    override val videoId: String?
        get() = snippet.resourceId.videoId

    /**
     * Passes the shared fields up to Snippet and adds only resourceId.
     */
    class PlaylistSnippet(
        publishedAt: String,
        channelId: String,
        title: String,
        description: String,
        thumbnails: Thumbnails,
        channelTitle: String,
        val resourceId: ResourceId
    ) : Snippet(publishedAt, channelId, title, description, thumbnails, channelTitle)

    class ResourceId(val videoId: String?)
}
