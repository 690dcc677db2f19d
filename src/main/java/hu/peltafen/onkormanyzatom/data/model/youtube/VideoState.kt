package hu.peltafen.onkormanyzatom.data.model.youtube

import android.os.Parcelable
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import kotlinx.parcelize.Parcelize

/**
 * What a player shows: url is the YouTube video id or the stream url, currentPosition the playback
 * position in the player's own unit (seconds for YouTube, milliseconds for ExoPlayer).
 */
@Parcelize
data class VideoState(
    val url: String,
    val isPlaying: Boolean = false,
    val currentPosition: Float = 0f
) : Parcelable

fun YouTubePlayerTracker.getVideoState(): VideoState? {
    // Null until the tracker knows a video id.
    return videoId?.let {
        VideoState(
            url = it,
            isPlaying = state == PlayerConstants.PlayerState.PLAYING,
            currentPosition = currentSecond
        )
    }
}
