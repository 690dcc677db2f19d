package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState

/**
 * Opens the video in YoutubeFullscreenActivity from the given state. The output is the state the
 * video was left in, or null when no video was loaded there.
 */
class VideoStateContract : ActivityResultContract<VideoState?, VideoState?>() {
    override fun createIntent(context: Context, input: VideoState?): Intent =
        Intent(context, YoutubeFullscreenActivity::class.java).putExtra("video_state", input)

    override fun parseResult(resultCode: Int, intent: Intent?): VideoState? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("video_state") else null
}
