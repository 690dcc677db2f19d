/*
 * Returns true when the row has a non-empty channel id, false when only a playlist id is
 * non-empty, and null when neither is.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.util.getStringOrNull

internal object YoutubeIsChannelReader : (Cursor) -> Boolean? {
    override fun invoke(cursor: Cursor) =
        cursor.getStringOrNull("youtube_channel_id").let {
            if (it.isNullOrEmpty())
                cursor.getStringOrNull("youtube_playlist_id").takeIf { it.isNullOrEmpty().not() }
                    ?.let { false }
            else
                true
        }
}
