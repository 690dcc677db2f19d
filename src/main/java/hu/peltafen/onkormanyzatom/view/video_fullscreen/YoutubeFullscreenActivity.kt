/*
 * Shows a YouTube video full screen, resuming from a VideoState and handing the latest state back
 * to the caller when it closes. After a recreation the state comes from the saved bundle, and
 * otherwise from the launching intent. Without either, an error dialog appears and the activity
 * then closes. YouTubePlayerTracker follows the player's events so that onSaveInstanceState and
 * finish can report the current video, position and play state. Leaving full screen ends the
 * activity, and immersive mode is reapplied whenever the window regains focus.
 */
package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class YoutubeFullscreenActivity : AppCompatActivity(), YouTubePlayerFullScreenListener {

    /**
     * Set in onCreate before setupViews; it stays uninitialized on the missing-state path.
     */
    lateinit var startState: VideoState
    /**
     * Assigned only when the player view reports that the player is ready.
     */
    lateinit var youtubePlayer: YouTubePlayer
    /**
     * Read by onSaveInstanceState and finish; it is fed only after it is added as a listener in
     * setupViews.
     */
    val youtubeTracker by lazy { YouTubePlayerTracker() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_youtube_fullscreen)
        startState = when {
            // Saved state takes priority over the intent, so a recreated activity resumes where it
            // was rather than where it was first launched.
            savedInstanceState != null && savedInstanceState.containsKey("video_state") -> {
                savedInstanceState.getParcelable("video_state")!!
            }

            intent == null || !intent.hasExtra("video_state") -> {
                showMessageDialog(
                    this,
                    message = R.string.youtube_cannot_play_video
                ) {
                    finish()
                }
                // Returns before setupViews, so no player is set up; the dialog's callback closes
                // the activity.
                return
            }

            else -> {
                intent.getParcelableExtra("video_state")!!
            }
        }


        setupViews()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the bars again each time the window gets focus back, for example after a dialog
        // closes.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (
                // Enables sticky immersive mode.
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars.
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    // Shows the system bars by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tracker's live state, not startState, so the current position and play state
        // survive recreation.
        outState.putParcelable("video_state", youtubeTracker.getVideoState())
    }

    private fun setupViews() {
        findViewById<YouTubePlayerView>(R.id.player)!!.enterFullScreen()
        findViewById<YouTubePlayerView>(R.id.player)!!.addFullScreenListener(this@YoutubeFullscreenActivity)
        // Registering the view as a lifecycle observer lets it follow the activity's lifecycle.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.player)!!)
        val playerView = findViewById<YouTubePlayerView>(R.id.player)!!
        playerView.getYouTubePlayerWhenReady {
            youtubePlayer = it
            it.addListener(youtubeTracker)
            // cueVideo loads the video at the saved position without starting it, and play follows
            // only if the video was playing before.
            it.cueVideo(startState.url, startState.currentPosition)
            if (startState.isPlaying) {
                it.play()
            }
        }
    }

    override fun onYouTubePlayerEnterFullScreen() {
    }

    /**
     * Exiting full screen closes the activity, and finish passes the state back to the caller.
     */
    override fun onYouTubePlayerExitFullScreen() {
        finish()
    }

    override fun finish() {
        // A result is set only once the tracker knows a video id; otherwise the caller gets the
        // default RESULT_CANCELED with no data.
        if (youtubeTracker.videoId != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("video_state", youtubeTracker.getVideoState()))
        }
        super.finish()
    }
}
