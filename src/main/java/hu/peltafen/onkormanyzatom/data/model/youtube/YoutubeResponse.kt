package hu.peltafen.onkormanyzatom.data.model.youtube

/**
 * A page of a YouTube Data API list; nextPageToken is null on the last page.
 */
data class YoutubeResponse<T : SnippetWithId>(
    val nextPageToken: String?,
    val items: List<T>
)
