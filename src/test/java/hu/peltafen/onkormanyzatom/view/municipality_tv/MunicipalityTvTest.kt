package hu.peltafen.onkormanyzatom.view.municipality_tv

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.NotificationPreferences
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.mainScreen
import hu.peltafen.onkormanyzatom.view.account.startScreen
import hu.peltafen.onkormanyzatom.view.account.storedUser
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The municipality TV: its network warning, the config's stream in the player, and its fullscreen. */
@RunWith(RobolectricTestRunner::class)
class MunicipalityTvTest {
    @After
    fun reset() = AppRun.reset()

    /** Taps the TV tile and answers the network-usage warning, which must show. */
    private fun MainActivity.openTv(accept: Boolean) {
        tapTile("streamTv")
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(getString(R.string.municipality_tv_network_usage_warning), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        warning.getButton(if (accept) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun MainActivity.tv() = supportFragmentManager.fragments.first { it is MunicipalityTvFragment } as MunicipalityTvFragment

    @Test
    fun guestIsWarnedThenWatchesTheConfiguredStreamFullscreen() {
        val start = startScreen()
        start.findViewById<View>(R.id.login_anonymous)!!.performClick()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        val main = controller.get()
        main.awaitScreen<DashboardFragment>(60_000)
        // The user's taps put the window in touch mode, as a touch screen does (no view keeps focus).
        ReflectionHelpers.callInstanceMethod<Boolean>(main.window.decorView.rootView.parent, "ensureTouchMode", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))

        // Declining stays on the dashboard; a guest is asked again.
        main.openTv(accept = false)
        main.awaitScreen<DashboardFragment>()
        assertTrue(NotificationPreferences.shouldShowMunicipalityTvWarning(main))
        main.openTv(accept = true)
        val screen = main.awaitScreen<MunicipalityTvFragment>()
        assertEquals(main.getString(R.string.municipality_tv_title), main.findViewById<TextView>(R.id.title_tv)!!.text.toString())

        // The stand-in's HLS stream: playlist and first segment fetched, its audio track found, playing.
        // (Robolectric has no MP3 decoder, so the track is not rendered; the player runs its timeline.)
        val player = ReflectionHelpers.callInstanceMethod<ExoPlayer>(main.tv(), "getPlayer")
        AppRun.waitUntil { player.isPlaying }
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals(listOf("files/tv/live.m3u8", "files/tv/segment-0.mp3"), AppRun.server.media.tvRequests.take(2))
        assertEquals("audio/mpeg", player.currentTracks.groups.single().getTrackFormat(0).sampleMimeType)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error)!!.visibility)

        // Turned sideways it is fullscreen: no toolbar, black background, same player.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, main.requestedOrientation)
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(main.tv().view === screen)
        assertEquals(View.GONE, main.findViewById<View>(R.id.toolbar)!!.visibility)
        assertEquals(Color.BLACK, (screen.background as ColorDrawable).color)
        assertTrue(player.isPlaying)

        val tv = main.tv()
        main.onBackPressed()
        main.awaitScreen<DashboardFragment>()
        // Once the screen has gone (after its exit animation), the app is upright again.
        AppRun.waitUntil { tv.view == null }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
    }

    @Test
    fun signedInUserIsWarnedOnceAndAConfigWithoutStreamShowsTheScreensMessage() {
        val config = AppRun.server.config
        val stream = config.remove("streamTv")
        try {
            storedUser()
            val main = mainScreen()
            main.openTv(accept = true)
            assertFalse(NotificationPreferences.shouldShowMunicipalityTvWarning(main))
            val screen = main.awaitScreen<MunicipalityTvFragment>()
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.error)!!.visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.player)!!.visibility)
            main.onBackPressed()
            main.awaitScreen<DashboardFragment>()

            // No warning any more: the tile opens the screen.
            main.tapTile("streamTv")
            main.awaitScreen<MunicipalityTvFragment>()
            assertTrue(ShadowDialog.getShownDialogs().count { it.isShowing } == 0)
        } finally {
            config.add("streamTv", stream)
        }
    }
}
