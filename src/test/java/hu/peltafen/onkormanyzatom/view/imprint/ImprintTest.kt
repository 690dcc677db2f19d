package hu.peltafen.onkormanyzatom.view.imprint

import android.view.View
import android.webkit.WebView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The imprint tile: the config's imprint in ImprintDetailActivity. */
@RunWith(RobolectricTestRunner::class)
class ImprintTest {
    /**
     * Runs after every test, so the next test does not start from the screens and stats this one
     * left in AppRun.
     */
    @After
    fun reset() = AppRun.reset()

    @Test
    fun imprintShowsTheConfigsTextAndImage() {
        // The session's userId is what the newsOpen stat must carry.
        val (main, session) = userDashboard()
        main.tapTile("imprint")
        // The tile starts an activity of its own rather than showing a fragment in MainActivity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ImprintDetailActivity::class.java.name, intent.component?.className)
        val imprint = Robolectric.buildActivity(ImprintDetailActivity::class.java, intent).setup().get()

        // Its title and article (with the blockquote style); opening it is counted as the app counts news.
        val config = AppRun.server.config.getAsJsonObject("imprint")
        assertTrue(config["title"].asString in AppRun.texts(imprint.window.decorView))
        val shown = shadowOf(imprint.findViewById<WebView>(R.id.article)).lastLoadDataWithBaseURL.data
        // The loaded HTML starts with the config's article, and the blockquote style appears in it
        // as well.
        assertTrue(shown.startsWith(config["article"].asString) && shown.contains("<style>blockquote"))
        // Scans the stats list while holding its lock, and polls because the stat is recorded
        // after the activity opens.
        AppRun.waitUntil { synchronized(AppRun.server.stats) { AppRun.server.stats.any { it["event"].asString == "newsOpen" && it["userId"].asLong == session.userId } } }
        // The last newsOpen stat has itemId 1.
        assertEquals(1L, AppRun.server.stats.last { it["event"].asString == "newsOpen" }["itemId"].asLong)

        // Its image opens full screen.
        imprint.findViewById<View>(R.id.image)!!.performClick()
        val image = shadowOf(imprint).nextStartedActivity
        assertEquals(ImageFullscreenActivity::class.java.name, image.component?.className)
        // The image address is the host's base address followed by the config's path without its
        // leading slash.
        assertEquals(AppRun.server.urlFor(AppRun.HOST) + config["image"].asString.removePrefix("/"), image.getStringExtra("image_url"))
    }
}
