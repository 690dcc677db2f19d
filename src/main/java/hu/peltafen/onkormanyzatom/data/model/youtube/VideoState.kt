package hu.peltafen.onkormanyzatom.data.model.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

val YouTubePlayerTracker.videoState: VideoState?
    get() {
        // Null until the tracker knows a video id. currentSecond is truncated, so 12.9 becomes 12.
        return videoId?.let {
            VideoState(
                videoId = it,
                isPlaying = state == PlayerConstants.PlayerState.PLAYING,
                currentSecond = currentSecond.toLong()
            )
        }
    }
