/*
 * Plays an HLS stream from a URL string through one lazily built ExoPlayer and follows an Android
 * lifecycle as an observer. Setting source rebuilds the HLS media source at position 0 with
 * playback paused, so callers must call play. currentVideoState packs URL, playing flag and
 * position into a VideoState; assigning one either switches the source or seeks. On pause the
 * playing flag is remembered so resume restarts only a player that was playing, and destroy
 * releases it.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState

class ExoConfig(private val context: Context, source: String) : LifecycleObserver {

    /**
     * The primary constructor has already loaded this URL, so this assignment takes the seek
     * branch; for example, a position of 12000 seeks to 12000 ms.
     */
    constructor(context: Context, videoState: VideoState): this(context, videoState.url) {
        currentVideoState = videoState
    }

    /**
     * Written in pause and read in onResume.
     */
    private var wasPlaying = false

    /**
     * The first access is from init through setMediaSource, so the player is built during
     * construction.
     */
    val player by lazy { SimpleExoPlayer.Builder(context).setUseLazyPreparation(true).build() }

    var source: String = source
        set(value) {
            // Assigning the same URL does nothing, which avoids reloading the stream and resetting
            // the position.
            if (field != value) {
                field = value
                setMediaSource()
            }
        }

    /**
     * Must stay below the source declaration, since initializers run in textual order and the
     * backing field would otherwise still be unset.
     */
    init {
        setMediaSource()
    }

    var currentVideoState: VideoState
        get() = VideoState(source, player.isPlaying, currentPosition.toFloat())
        set(value) {
            // A new URL loads at position 0, and value.currentPosition is not applied in this
            // branch.
            if (source != value.url)
                source = value.url
            else
                player.seekTo(value.currentPosition.toLong())
        }

    private fun setMediaSource() {
        val mediaSourceFactory = HlsMediaSource.Factory(
            DefaultDataSourceFactory(context,
                context.getString(R.string.app_name)))
        val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(source))
        player.setMediaSource(mediaSource, 0L)
        // Keeps a newly loaded stream from starting on its own.
        player.playWhenReady = false
    }

    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    var currentPosition: Long
        get() = player.currentPosition
        set(value) { player.seekTo(value) }

    fun play() {
        player.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (wasPlaying)
            player.play()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // Read before pausing, because isPlaying is false afterwards.
        wasPlaying = player.isPlaying
        player.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        player.release()
    }

}
