/*
 * Runs the radio end to end under Robolectric. host() sets up the media-session service and
 * creates RadioService, then registers that service's browser binder so the app's bind reaches
 * that same instance. It also has Robolectric's media player learn each URL's length by
 * downloading the WAV the URL names. The test opens the radio tile, plays and pauses from the
 * screen's control, resumes through the notification's action, and follows the notification's
 * content intent back to the radio screen. Each step is checked on the player, the session's
 * playback state and the control's icon, with waitUntil polling because these change
 * asynchronously.
 */
package hu.peltafen.onkormanyzatom.view.radio

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.ImageView
import androidx.media.MediaBrowserServiceCompat
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.radio.RadioService
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

/** The radio: RadioService's stream played and paused from the screen and the session, and its notification's route. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemMediaController::class])
class RadioTest {
    /**
     * Runs after each test, failed ones included, so AppRun.reset is reached either way.
     */
    @After
    fun reset() = AppRun.reset()

    /** What the host's media player was given to play, and the length of what the stand-in served there (ms). */
    private val played = mutableMapOf<String, Int>()

    /**
     * The host's part: Android starts the app's RadioService for the browsers that bind it, and its
     * media player plays what the URL serves (Robolectric's player, told the served WAV's length).
     */
    private fun host(): RadioService {
        val app = RuntimeEnvironment.getApplication()
        // Comes before the service is created, because install must run before the app creates its
        // first session.
        SystemMediaSessions.install(app)
        val service = Robolectric.buildService(RadioService::class.java).create().get()
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        // Registers that binder so the app's later bind to RadioService gets this instance, the
        // one the assertions read.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), binder)
        // Robolectric's player needs a MediaInfo for a data source before it can prepare it; this
        // provider builds one from the served file and records the URL in played.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = ReflectionHelpers.getField<String>(source, "dataSource")
            // The URL is fetched with the app's own Executor.client, and the whole body is read
            // into memory.
            val wav = Executor.client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
            val header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN)
            check(String(wav, 8, 4) == "WAVE") { "not a WAV: $url" }
            // Milliseconds are the data size (offset 40) times 1000, divided by the byte rate
            // (offset 28), with both offsets taken from the canonical 44-byte header. For example,
            // 176400 bytes at 88200 bytes/s give 2000 ms. The product is taken in Long because a
            // data size above about 2.1 MB times 1000 would overflow Int.
            val length = (header.getInt(40).toLong() * 1000 / header.getInt(28)).toInt()
            played[url] = length
            // The second argument is the preparation delay, so prepare completes at once.
            ShadowMediaPlayer.MediaInfo(length, 0)
        }
        return service
    }

    /**
     * Read by reflection through the service's getPlayer method.
     */
    private val RadioService.player get() = ReflectionHelpers.callInstanceMethod<MediaPlayer>(this, "getPlayer")
    private val RadioService.state get() = controller.playbackState.state
    /**
     * Robolectric's record of the notification passed to the service's latest startForeground
     * call.
     */
    private val RadioService.notification: Notification get() = shadowOf(this).lastForegroundNotification
    /**
     * The resource id the icon's drawable was built from, so it can be compared with R.drawable
     * ids.
     */
    private fun ImageView.shows() = shadowOf(drawable).createdFromResId

    @Test
    fun playsTheConfiguredStreamPausesFromScreenAndSessionAndTheNotificationOpensTheRadio() {
        val service = host()
        val main = guestDashboard()
        main.tapTile("radio")
        val screen = main.awaitScreen<RadioFragment>()
        // The expected message comes from the server's config.json, so the check follows whatever
        // radio entry that file holds.
        val radio = JsonParser.parseString(File(AppRun.server.dataDir, "config.json").readText()).asJsonObject.getAsJsonObject("radio")
        assertTrue(AppRun.texts(screen).contains(radio["message"].asString))
        val control = screen.findViewById<ImageView>(R.id.control_icon)!!
        // Polls the RadioFragment, taken afresh from the fragment manager on each try, until its
        // radioHandler's connectionState is 2. Only then do the clicks below begin.
        AppRun.waitUntil { (main.supportFragmentManager.fragments.first { it is RadioFragment } as RadioFragment).radioHandler.connectionState == 2 }

        // Play from the screen: the stand-in's file, and the notification offers to stop it.
        control.performClick()
        AppRun.waitUntil { service.player.isPlaying }
        // The keys of played are the URLs the provider was asked about, so this shows that exactly
        // one URL was prepared: the server's files/radio.wav.
        assertEquals(listOf(AppRun.server.urlFor(AppRun.HOST) + "files/radio.wav"), played.keys.toList())
        // A positive length shows that the header yielded a nonzero data size and byte rate.
        assertTrue(played.values.single() > 0)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.state)
        AppRun.waitUntil { control.shows() == R.drawable.ic_pause }
        assertEquals(main.getString(R.string.radio_title), service.notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(main.getString(R.string.radio_notification_action_stop), service.notification.actions.single().title)

        // Pause from the screen.
        control.performClick()
        AppRun.waitUntil { service.state == PlaybackStateCompat.STATE_PAUSED }
        assertTrue(!service.player.isPlaying)
        AppRun.waitUntil { control.shows() == R.drawable.ic_play }
        assertEquals(main.getString(R.string.radio_notification_action_play), service.notification.actions.single().title)

        // Resume from the session: the notification's play button is a media button.
        service.notification.actions.single().actionIntent.send()
        // The session state and the player must both agree before the icon is checked.
        AppRun.waitUntil { service.state == PlaybackStateCompat.STATE_PLAYING && service.player.isPlaying }
        AppRun.waitUntil { control.shows() == R.drawable.ic_pause }

        // The notification opens the radio screen.
        val open = shadowOf(service.notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        // Launching a fresh MainActivity with that intent and waiting for RadioFragment checks
        // where the notification leads.
        Robolectric.buildActivity(MainActivity::class.java, open).setup().get().awaitScreen<RadioFragment>()
    }
}
