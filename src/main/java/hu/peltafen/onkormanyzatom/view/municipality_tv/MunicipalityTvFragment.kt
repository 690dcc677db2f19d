/*
 * Plays a live HLS stream whose address comes from stored config data, or shows an error view when
 * there is no address or playback fails. The url, player and media source are lazy: the url is
 * read once, and the player and source are first built in setupVideoView, which onViewCreated
 * reaches only with a non-empty url. onCreate lets the sensor choose the orientation and
 * onDestroyView forces portrait again. In landscape the system bars and back button follow the
 * player controller's visibility. onPause and onResume toggle playback, and onDestroyView releases
 * the player.
 */
package hu.peltafen.onkormanyzatom.view.municipality_tv

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.ConfigDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentMunicipalityTvBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class MunicipalityTvFragment : BaseFragment<FragmentMunicipalityTvBinding>(), Player.Listener {

    companion object {
        const val TAG = "MunicipalityTvFragment"

        fun newInstance() = MunicipalityTvFragment()
    }

    /**
     * Read once per fragment instance; null when the config has no streamTv entry or that entry
     * has no url.
     */
    private val url: String? by lazy {
        fetchUrl()
    }

    private fun fetchUrl(): String? = ConfigDBHelper.getConfigData().streamTv?.url

    /**
     * Lazy preparation lets the player wait to prepare the media source until playback needs it.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).setUseLazyPreparation(true).build()
    }

    /**
     * Only first touched from setupVideoView, after the url has been checked as non-empty, so
     * Uri.parse is not handed null here.
     */
    private val mediaSource: HlsMediaSource by lazy {
        HlsMediaSource.Factory(
            DefaultDataSource.Factory(
                requireContext(),
                DefaultHttpDataSource.Factory()
            )
        ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun getLayoutResId() = R.layout.fragment_municipality_tv

    /**
     * Bottom padding keeps the content above the navigation bar, and the back button sits
     * getDp16() below the status bar; for example, a top inset of 24 plus 48 gives a top margin of
     * 72.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        with(binding.root) {
            updatePadding(bottom = insets.getSystemBottom())
        }
        with(binding.back) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getSystemTop() + getDp16()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.root.background =
            ColorDrawable(if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) Color.BLACK else Color.TRANSPARENT)
        // The back button and hidden bars need both landscape and visible controls; any other case
        // brings the bars back and hides the button.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && binding.player.isControllerVisible) {
            hideSystemUI()
            binding.back.visibility = View.VISIBLE
        } else {
            showSystemUI()
            binding.back.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no url the player is never set up; the screen shows its message instead.
        if (url.isNullOrEmpty()) {
            binding.player.visibility = View.GONE
            binding.error.visibility = View.VISIBLE
            return
        }

        if (url.isNullOrEmpty()) {
            return
        }

        setupVideoView()

        binding.back.setOnClickListener { onBackPressed() }
    }

    private fun setupVideoView() {
        player.addListener(this)
        // The listener is added before prepare, so errors raised while preparing reach
        // onPlayerError.
        player.setMediaSource(mediaSource, 0L)
        binding.player.player = player
        player.prepare()
        // The back button mirrors the controller only in landscape; in portrait hideSystemUI does
        // nothing, so the bars stay visible.
        binding.player.setControllerVisibilityListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.back.visibility = it
            }
            if (it == View.VISIBLE) {
                showSystemUI()
            } else {
                hideSystemUI()
            }
        }
    }

    private fun showSystemUI() {
        parentActivity.showSystemUI()
    }

    private fun hideSystemUI() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            parentActivity.hideSystemUI()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Playback is not retried; the error view takes the player's place.
        binding.player.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Skipped without a url, because no player was set up.
        if (!url.isNullOrEmpty()) {
            // Playback stops before the view is paused, and onResume runs the same two steps in
            // reverse order.
            player.playWhenReady = false
            binding.player.onPause()
        }
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

        if (!url.isNullOrEmpty()) {
            binding.player.onResume()
            player.playWhenReady = true
        }
    }

    override fun onDestroyView() {
        // Undoes the sensor orientation set in onCreate and restores any bars hidden in landscape
        // before the player is released.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        showSystemUI()
        player.release()
        super.onDestroyView()
    }
}
