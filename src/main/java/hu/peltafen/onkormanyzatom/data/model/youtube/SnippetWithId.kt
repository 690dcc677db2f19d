package hu.peltafen.onkormanyzatom.data.model.youtube

/**
 * A YouTube list item: the video's id and its snippet.
 */
interface SnippetWithId {
    val videoId: String?
    val snippet: Snippet
}
