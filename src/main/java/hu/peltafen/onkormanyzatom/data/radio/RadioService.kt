/*
 * Plays a single network audio stream from a media-browser service that offers one root and one
 * playable item to browser clients. A play command reaches RadioSessionCallback.onPlay, which
 * requests audio focus; only when focus is granted does it activate the session, refresh metadata,
 * call startPlayback and register the noisy-audio receiver. startPlayback prepares the MediaPlayer
 * asynchronously, marks the session playing and posts a foreground media notification whose
 * buttons send media-button intents back through onStartCommand to the same callback. The
 * shouldPlay flag is shared by the playback methods and the focus listener, so regaining focus
 * resumes only when the user has not paused or stopped. stopPlayback resets the player,
 * deactivates the session and stops the service, and onDestroy releases the player, the receiver
 * and the session.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.isCurrentlyPlaying
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class RadioService : MediaBrowserServiceCompat() {

    companion object {

        const val RADIO_MEDIA_ID = "radio"
        const val STREAM_ENDED_ID = 652
        /**
         * Root handed to every client by onGetRoot, and the only parent for which onLoadChildren
         * returns items.
         */
        private const val RADIO_ROOT_ID = "municipality_radio"
        private const val EMPTY_ROOT_ID = "empty"
        /**
         * Every notification post uses this id, so each call to createSessionNotification replaces
         * the previous notification instead of adding another.
         */
        private const val FOREGROUND_SERVICE_ID = 1072
        private const val STOP_ALARM_ID = 452

        /**
         * The error listener in startPlayback stops playback only when the error's extra equals
         * this value; other errors just return false from the listener.
         */
        private const val ERROR_CONNECTION_LOST = -1005

        /**
         * Always returns true, so onGetRoot never refuses a client.
         */
        fun areCriteriaComply(): Boolean {
            return true
        }
    }

    /**
     * Set true by startPlayback, cleared by stopPlayback and by the session's onPause; read on
     * focus gain to decide whether to restart the stream.
     */
    private var shouldPlay: Boolean = false

    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(baseContext, "Radio Service")
    }

    private val stateBuilder: PlaybackStateCompat.Builder by lazy {
        createStateBuilder()
    }

    private val noisyAudioStreamReceiver by lazy { BecomeNoisyReceiver() }

    private val player by lazy { createPlayer() }

    val controller: MediaControllerCompat
        get() = mediaSession.controller

    /**
     * Reads the session metadata on each access, so it depends on onCreate having called
     * setMetadata first.
     */
    val description: MediaDescriptionCompat
        get() = controller.metadata.description

    override fun onCreate() {
        super.onCreate()

        mediaSession.apply {
            // The extra detailType=radio travels with the session activity, which is also the
            // notification's content intent.
            val activityIntent = Intent(this@RadioService, MainActivity::class.java)
                .putExtra("detailType", "radio")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setSessionActivity(
                    PendingIntent.getActivity(this@RadioService, 0, activityIntent, 0 or PendingIntent.FLAG_IMMUTABLE))
            } else {
                setSessionActivity(
                    PendingIntent.getActivity(this@RadioService, 0, activityIntent, 0 or PendingIntent.FLAG_IMMUTABLE)
                )
            }

            @Suppress("DEPRECATION")
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )

            // The session starts STOPPED with play, pause, play/pause and stop enabled, so
            // controllers can offer play before anything has run.
            setPlaybackState(stateBuilder.build())
            setCallback(RadioSessionCallback())
            // MediaBrowserServiceCompat needs the token set before onGetRoot returns, so this has
            // to happen here in onCreate.
            setSessionToken(sessionToken)
            setMetadata(createRadioMetaData(this@RadioService))
        }
    }

    /**
     * Notification buttons and hardware keys arrive as media-button intents; handleIntent turns
     * their key events into onPlay, onPause or onStop on the session callback.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Any parent other than the radio root gets a null result instead of a list.
        if (parentId != RADIO_ROOT_ID) {
            result.sendResult(null)
            return
        }

        result.sendResult(mutableListOf(createRadioMediaItem(this)))
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot? {
        if (areCriteriaComply()) {
            return MediaBrowserServiceCompat.BrowserRoot(RADIO_ROOT_ID, null)
        } else {
            return null
        }
    }

    /**
     * shouldPlay is set even when the early return fires, so a focus gain later still counts as a
     * wish to play.
     */
    fun startPlayback() {
        shouldPlay = true
        if (player.isCurrentlyPlaying()) {
            return
        }

        // Installed again on each start; returning false leaves the error unhandled by this
        // listener.
        player.setOnErrorListener { _, _, extra ->
            if (extra == ERROR_CONNECTION_LOST) {
                stopPlayback(extra)
            }
            false
        }

        // Brings the player back to the idle state required by setDataSource, whatever state an
        // earlier run left it in.
        player.reset()
        try {
            player.setDataSource(getRadioUrl())
        } catch (e: Throwable) {
            e.printStackTrace()
            stopSelf()
            return
        }
        // prepareAsync buffers off the calling thread and the prepared listener starts audio only
        // once preparation ends.
        player.setOnPreparedListener { player.start() }
        player.prepareAsync()

        // The session is marked PLAYING at once, before audio is heard, keeping position and
        // speed, so the notification built next shows the pause action.
        controller.playbackState.let { currentState ->
            val updatedState = PlaybackStateCompat.Builder(currentState)
                .setState(PlaybackStateCompat.STATE_PLAYING, currentState.position, currentState.playbackSpeed)
                .build()
            mediaSession.setPlaybackState(updatedState)
        }
        createSessionNotification()
    }

    /**
     * Also reached from focus loss and the noisy receiver, which leave shouldPlay untouched; the
     * notification stays but the service leaves the foreground.
     */
    fun pausePlayback() {
        try {
            player.pause()
        } catch (_: Throwable) {
            // pause is refused while the stream is still preparing; resetting drops the pending
            // preparation so the prepared listener cannot start it afterwards.
            player.reset()
        }
        controller.playbackState.let { currentState ->
            val updatedState = PlaybackStateCompat.Builder(currentState)
                .setState(PlaybackStateCompat.STATE_PAUSED, currentState.position, currentState.playbackSpeed)
                .build()
            mediaSession.setPlaybackState(updatedState)
        }
        createSessionNotification()
        stopForeground(false)
    }

    /**
     * A nonzero error yields STATE_ERROR, as when the error listener passes ERROR_CONNECTION_LOST;
     * onStop passes the default 0 and gets STATE_STOPPED.
     */
    fun stopPlayback(error: Int = 0) {
        shouldPlay = false
        if (player.isCurrentlyPlaying()) {
            try {
                player.stop()
            } catch (e: Throwable) {
            }
        }
        player.reset()
        controller.playbackState.let { currentState ->
            val updatedState = PlaybackStateCompat.Builder(currentState)
                .setState(if (error != 0) PlaybackStateCompat.STATE_ERROR else PlaybackStateCompat.STATE_STOPPED, currentState.position, currentState.playbackSpeed)
                .build()
            mediaSession.setPlaybackState(updatedState)
        }
        // Inactive sessions stop receiving media-button events until setupAudioRequest activates
        // the session again.
        mediaSession.isActive = false

        // Removes the notification along with the foreground state before the service stops
        // itself.
        stopForeground(true)
        stopSelf()
    }

    /**
     * Rebuilt after every state change so its single button matches the current playback state,
     * then posted as the foreground notification.
     */
    private fun createSessionNotification() {
        // Decodes the metadata icon URI into a bitmap; any failure, or a missing URI, gives null
        // and the bundled radio logo is used instead.
        val logo = try {
            description.iconUri?.let {
                contentResolver.openInputStream(it)?.use { inputStream ->
                    Drawable.createFromStream(inputStream, "logo_radio")?.toBitmap()
                }
            }
        } catch (e: Throwable) {
            null
        }

        val builder = NotificationCompat.Builder(this, notificationChannelId).apply {
            setContentTitle(description.title)

            (logo ?: ContextCompat.getDrawable(this@RadioService, R.drawable.logo_radio)?.toBitmap())?.let {
                setLargeIcon(it)
            }

            setContentIntent(controller.sessionActivity)
            // Swiping the notification away sends a STOP media-button intent, which ends playback
            // and the service.
            setDeleteIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@RadioService,
                    PlaybackStateCompat.ACTION_STOP
                )
            )

            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.mipmap.ic_launcher)
        }

        // Worked case: after startPlayback the state is PLAYING, giving the pause icon and stop
        // label; after pausePlayback it is PAUSED, giving the play icon and play label.
        val icon = if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            R.drawable.ic_pause
        } else {
            R.drawable.ic_play
        }
        // The only action sits at index 0, which is the index setShowActionsInCompactView points
        // to.
        builder.addAction(
            NotificationCompat.Action(
                icon,
                getString(if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) R.string.radio_notification_action_stop else R.string.radio_notification_action_play),
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this,
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            )
        )

        builder
            .setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowActionsInCompactView(0)
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(
                        MediaButtonReceiver.buildMediaButtonPendingIntent(
                            this,
                            PlaybackStateCompat.ACTION_STOP
                        )
                    )
            )

        // Posting through startForeground keeps the service in the foreground while playing;
        // pausePlayback drops the foreground state again right after.
        startForeground(FOREGROUND_SERVICE_ID, builder.build())
    }

    /**
     * Every transport action is enabled; the session starts stopped.
     */
    private fun createStateBuilder(): PlaybackStateCompat.Builder =
        PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP
            )
            .setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)

    /**
     * The stream plays through the framework MediaPlayer as music.
     */
    private fun createPlayer(): MediaPlayer = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
    }

    /**
     * Evaluated on each notification build; on API 26 and up it recreates the channel, which only
     * updates an existing channel with the same id.
     */
    private val notificationChannelId: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel().id
            } else {
                getString(R.string.radio_notification_channel_id)
            }
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): NotificationChannel {
        // create a NotificationChannel only on API 26+
        val channelId = getString(R.string.radio_notification_channel_id)
        val channelName = getString(R.string.radio_service_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance)
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
        return channel
    }

    /**
     * Stop and release are both wrapped so a player in an unexpected state cannot keep the
     * receiver and session from being released.
     */
    override fun onDestroy() {
        try {
            if (player.isCurrentlyPlaying()) {
                try {
                    player.stop()
                } catch (e: Throwable) {
                }
            }
            player.release()
        } catch (e: Throwable) {
        }
        // Safe to call when the receiver was never registered, because its own flag turns the call
        // into a no-op.
        noisyAudioStreamReceiver.unregister()
        mediaSession.release()
        super.onDestroy()
    }

    /**
     * Serves both as the session's transport callback and as the audio-focus listener handed to
     * AudioManager.
     */
    inner class RadioSessionCallback : MediaSessionCompat.Callback(), AudioManager.OnAudioFocusChangeListener {

        /**
         * Assigned only on API 26 and up inside setupAudioRequest; onStop checks isInitialized
         * because a stop can arrive before any play.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        lateinit var audioFocusRequest: AudioFocusRequest

        /**
         * Playback starts only from setupAudioRequest, after focus is granted.
         */
        override fun onPlay() {
            setupAudioRequest()
        }

        override fun onPause() {
            // Clearing shouldPlay here means a later focus gain will not resume a stream the user
            // paused.
            shouldPlay = false
            pausePlayback()
            noisyAudioStreamReceiver.register()
            stopForeground(false)
        }

        /**
         * Gives up focus the same way it was requested for the API level, then drops the receiver
         * and stops the service.
         */
        override fun onStop() {
            onAudioService<Unit> { audioManager ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (this::audioFocusRequest.isInitialized) {
                        audioManager.abandonAudioFocusRequest(audioFocusRequest)
                    }
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.abandonAudioFocus(this)
                }
            }
            noisyAudioStreamReceiver.unregister()
            stopPlayback()
        }

        /**
         * Example: a call takes focus transiently, pausePlayback runs with shouldPlay still true,
         * and AUDIOFOCUS_GAIN restores full volume and restarts the stream; ducking only halves
         * the volume. IllegalStateException from player calls is swallowed and logged only in
         * debug builds.
         */
        override fun onAudioFocusChange(focusChange: Int) {
            try {
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        player.setVolume(1.0f, 1.0f)
                        if (shouldPlay) startPlayback()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> player.setVolume(0.5f, 0.5f)
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> pausePlayback()
                    AudioManager.AUDIOFOCUS_LOSS -> pausePlayback()
                }
            } catch (e: IllegalStateException) {
                if (BuildConfig.DEBUG) {
                    Log.d("onAudioFocusChange", e.toString())
                }
            }
        }

        /**
         * Returns null when no AudioManager is available, which setupAudioRequest treats as not
         * granted.
         */
        private fun <T> onAudioService(action: (AudioManager) -> T): T? {
            return ContextCompat.getSystemService(
                this@RadioService,
                AudioManager::class.java
            )?.let { action(it) }
        }

        private fun setupAudioRequest() {
            val result = onAudioService { audioManager ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A fresh request is built on each play and kept so onStop can abandon that
                    // same request.
                    audioFocusRequest =
                        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                            setOnAudioFocusChangeListener(this@RadioSessionCallback)
                            setAudioAttributes(
                                AudioAttributes.Builder().run {
                                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    build()
                                })
                            build()
                        }
                    audioManager.requestAudioFocus(audioFocusRequest)
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.requestAudioFocus(
                        this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            }

            // Any other result, including null, leaves the session inactive and nothing plays.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mediaSession.isActive = true
                mediaSession.setMetadata(createRadioMetaData(this@RadioService))
                startPlayback()
                noisyAudioStreamReceiver.register()
            }
        }
    }

    /**
     * Pauses when audio output is about to become noisy, for example when headphones are
     * unplugged.
     */
    inner class BecomeNoisyReceiver : BroadcastReceiver() {
        /**
         * Guards unregister, because unregisterReceiver throws for a receiver that is not
         * registered.
         */
        private var registered = false
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                pausePlayback()
            }
        }

        fun register(): Intent? {
            registered = true
            // Returns the result of registerReceiver, which is null unless a matching sticky
            // broadcast exists.
            return registerReceiver(this, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        }

        fun unregister() {
            if (registered) {
                this@RadioService.unregisterReceiver(this)
            }
            registered = false
        }
    }
}
