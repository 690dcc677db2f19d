package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getStringOrNull

internal object YoutubeIdReader : (Cursor) -> String? {
    /**
     * Uses the playlist id when the channel id is null or empty.
     */
    override fun invoke(cursor: Cursor) =
        cursor.getStringOrNull("youtube_channel_id")?.takeIf { it.isNotEmpty() } ?: cursor.getStringOrNull("youtube_playlist_id")
}
