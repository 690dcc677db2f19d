package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getStringOrNull

internal object YoutubeIdReader : (Cursor) -> String? {
    /**
     * Uses the playlist id only when the channel id is null, not when it is empty.
     */
    override fun invoke(cursor: Cursor) =
        cursor.getStringOrNull("youtube_channel_id") ?: cursor.getStringOrNull("youtube_playlist_id")
}
