/*
 * Connects an activity to RadioService through a MediaBrowserCompat and passes connection,
 * playback-state and metadata events on to registered RadioCallbacks. The first registration while
 * idle starts the connection. On connect, a MediaControllerCompat is built from the session token
 * and attached to the activity, and playback controls and playbackState then go through that
 * controller, so they can only be used after connecting. connectionState records progress using
 * the companion constants. The handler observes the activity lifecycle and disconnects on destroy,
 * returning to the idle state.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.content.ComponentName
import android.media.AudioManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Creating the handler subscribes it to the activity's lifecycle, so the ON_DESTROY cleanup runs
 * without any call from outside.
 */
class RadioHandler(private val activity: AppCompatActivity) : LifecycleObserver {
    private lateinit var radio: MediaBrowserCompat
    /**
     * A set, so registering the same callback twice has no extra effect.
     */
    private val radioCallbacks = mutableSetOf<RadioCallbacks>()

    var connectionState = CONNECTION_STATE_INIT
        private set

    private val connectCallback by lazy { RadioConnectionCallback() }
    private val controllerCallback by lazy { ControllerCallback() }

    /**
     * Read from the activity on every access. It is attached in
     * RadioConnectionCallback.onConnected, so it is meant to be used only after connecting.
     */
    private val mediaController: MediaControllerCompat
        get() = MediaControllerCompat.getMediaController(activity)

    val playbackState: PlaybackStateCompat
        get() = mediaController.playbackState

    init {
        activity.lifecycle.addObserver(this)
    }

    fun registerCallback(radioCallbacks: RadioCallbacks) {
        this.radioCallbacks.add(radioCallbacks)

        // Brings a callback registered late up to date. In the connected case, the replay goes
        // through controllerCallback, which notifies every registered callback, not only the new
        // one.
        when (connectionState) {
            CONNECTION_STATE_INIT -> startRadioConnection()
            CONNECTION_STATE_CONNECTED -> {
                radioCallbacks.onConnected()
                controllerCallback.onPlaybackStateChanged(mediaController.playbackState)
                controllerCallback.onMetadataChanged(mediaController.metadata)
            }
            CONNECTION_STATE_SUSPENDED -> radioCallbacks.onConnectionSuspended()
            CONNECTION_STATE_FAILED -> radioCallbacks.onConnectionFailed()
            // A callback added while connecting gets onConnected together with the others when the
            // connection completes.
            CONNECTION_STATE_CONNECTING -> {} // NOP
        }
    }

    fun unregisterCallback(radioCallbacks: RadioCallbacks) {
        this.radioCallbacks.remove(radioCallbacks)
    }

    private fun startRadioConnection() {
        // Drops any earlier browser before replacing it, so only one connection to the service is
        // open.
        if (::radio.isInitialized) radio.disconnect()

        radio = MediaBrowserCompat(
            activity,
            ComponentName(activity, RadioService::class.java),
            connectCallback,
            null
        )
        connectionState = CONNECTION_STATE_CONNECTING
        radio.connect()
        // Makes the hardware volume keys control music volume while this activity is in front.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun startPlayback() {
        mediaController.transportControls.play()
    }

    fun pausePlayback() {
        mediaController.transportControls.pause()
    }

    /**
     * Resetting to INIT means a later registerCallback would open a fresh connection.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopRadioConnection() {
        // Uses a safe call because no controller is attached if the connection never completed.
        MediaControllerCompat.getMediaController(activity)?.unregisterCallback(controllerCallback)
        if (::radio.isInitialized) radio.disconnect()
        connectionState = CONNECTION_STATE_INIT
    }

    private inner class RadioConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            super.onConnected()

            connectionState = CONNECTION_STATE_CONNECTED

            // A new controller is created for each successful connection from the current session
            // token.
            val mediaController = MediaControllerCompat(activity, radio.sessionToken)
            MediaControllerCompat.setMediaController(activity, mediaController)
            mediaController.registerCallback(controllerCallback)
            // Pushes the current state at once, since the controller callback fires only on later
            // changes.
            controllerCallback.onPlaybackStateChanged(mediaController.playbackState)
            controllerCallback.onMetadataChanged(mediaController.metadata)

            radioCallbacks.forEach { it.onConnected() }
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()

            connectionState = CONNECTION_STATE_SUSPENDED

            radioCallbacks.forEach { it.onConnectionSuspended() }
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()

            connectionState = CONNECTION_STATE_FAILED

            radioCallbacks.forEach { it.onConnectionFailed() }
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)

            radioCallbacks.forEach { it.onMetadataChanged(metadata) }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)

            radioCallbacks.forEach { it.onPlaybackStateChanged(state) }
        }
    }

    interface RadioCallbacks {
        fun onConnected()
        fun onConnectionFailed()
        fun onConnectionSuspended()
        fun onPlaybackStateChanged(state: PlaybackStateCompat?)
        /**
         * Has a default empty body, so implementers that don't show metadata may leave it out.
         */
        fun onMetadataChanged(metadata: MediaMetadataCompat?) {}
    }

    companion object {
        const val CONNECTION_STATE_INIT = 0
        const val CONNECTION_STATE_CONNECTING = 1
        const val CONNECTION_STATE_CONNECTED = 2
        const val CONNECTION_STATE_SUSPENDED = 3
        const val CONNECTION_STATE_FAILED = 4
    }
}
