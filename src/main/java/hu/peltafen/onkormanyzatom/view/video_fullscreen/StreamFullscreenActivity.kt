/*
 * Plays one stream URL, passed in the intent under URL, full screen with ExoPlayer, and closes
 * when the back button is tapped. The player and its progressive media source are created lazily
 * on first use in onCreate, paused and resumed with the activity, and released in onDestroy. The
 * player controller's visibility drives the back button and the system bars, and a playback error
 * swaps the player view for an error view.
 */
package hu.peltafen.onkormanyzatom.view.video_fullscreen

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityStreamFullscreenBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class StreamFullscreenActivity : BaseActivity<ActivityStreamFullscreenBinding>(), Player.Listener {

    /**
     * Read once, on first use by mediaSource; the !! throws if the activity was started without
     * the URL extra, so callers must always supply it.
     */
    private val url by lazy {
        intent.getStringExtra(URL)!!
    }

    /**
     * Created on first access in setupVideoView and released in onDestroy, so it must not be
     * touched after that.
     */
    private val player by lazy {
        SimpleExoPlayer.Builder(this)
            .setUseLazyPreparation(true)
            .build()
    }

    private val mediaSource by lazy {
        // The app name string is passed as the user agent for the stream's HTTP requests.
        val dataSourceFactory = DefaultDataSourceFactory(this, getString(R.string.app_name))
        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    companion object {
        const val URL = "stream_url"
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Keeps the player above the navigation bar, and puts the back button below the status bar
        // plus getDp16() of extra gap.
        binding.root.updatePadding(bottom = insets.getSystemBottom())
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getSystemTop() + getDp16()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_stream_fullscreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            finish()
        }
        setupVideoView()
    }

    private fun setupVideoView() {
        player.addListener(this)
        // Playback starts at position 0, and the listener is added before prepare so that load
        // failures reach onPlayerError.
        player.setMediaSource(mediaSource, 0L)
        binding.player.player = player
        player.playWhenReady = true
        player.prepare()
        // The back button and the system bars follow the controller, showing when the controls
        // appear and hiding when they disappear.
        binding.player.setControllerVisibilityListener { visibility ->
            binding.back.visibility = visibility
            if (visibility == View.VISIBLE) {
                showSystemUI()
            } else {
                hideSystemUI()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // The player is not retried; its view stays hidden and the error view stays visible.
        binding.player.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
    }


    override fun onResume() {
        super.onResume()
        binding.player.onResume()
        // Resumes the playback that onPause stopped.
        player.playWhenReady = true
    }

    override fun onPause() {
        player.pause()
        binding.player.onPause()
        super.onPause()
    }


    override fun onDestroy() {
        // Releases the player's resources; the player cannot be used after this.
        player.release()
        super.onDestroy()
    }
}
