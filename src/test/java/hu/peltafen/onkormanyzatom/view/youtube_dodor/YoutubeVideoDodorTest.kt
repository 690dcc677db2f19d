package hu.peltafen.onkormanyzatom.view.youtube_dodor

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity
import hu.peltafen.onkormanyzatom.view.youtube_video.YoutubeVideoAdapter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The "youtube" push route: the video list of YoutubeVideoDodorFragment and the linked private video. */
@RunWith(RobolectricTestRunner::class)
class YoutubeVideoDodorTest {
    /**
     * JUnit runs this after every test of the class, including a failed one.
     */
    @After
    fun reset() = AppRun.reset()

    @Test
    fun pushOpensTheVideoListAndASubscriberTheLinkedPrivateVideo() {
        val data = JsonParser.parseString(File(AppRun.server.dataDir, "youtube.json").readText()).asJsonObject
        fun videos(list: String) = data.getAsJsonArray(list).map { it.asJsonObject }
        // The second private video is the linked one: its id goes into the push extras, and its
        // videoId is what the player must receive.
        val linked = videos("privateVideos")[1]
        guestDashboard()

        // What the push notification's intent carries (FirebaseMessagingService): the detail type and id.
        fun push(): Pair<MainActivity, List<String>> {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("type", "youtube").putExtra("detailType", "youtube").putExtra("detailId", linked["id"].asString)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val list = main.awaitScreen<YoutubeVideoDodorFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
            // The list fills asynchronously, so the titles are read only once the adapter has at
            // least one item.
            AppRun.waitUntil { list.adapter!!.itemCount > 0 }
            return main to (list.adapter as YoutubeVideoAdapter).currentList.map { it.title }
        }

        // Without a subscription: the public videos, and the private one stays closed.
        val (guest, public) = push()
        // As a guest, only the first page of public videos is expected, in file order. With 25 in
        // the file, the last 5 are absent.
        assertEquals(videos("videos").take(20).map { it["title"].asString }, public)
        assertNull(shadowOf(guest).nextStartedActivity)

        // A subscriber (a purchase stored earlier) gets the private videos and the linked one opens.
        DashboardPreferences.setSubscription(guest, true)
        // This is the same push on a new MainActivity, which now finds the subscription stored
        // through the guest's preferences.
        val (subscriber, private) = push()
        assertEquals(videos("privateVideos").map { it["title"].asString }, private)
        // The fullscreen activity starts only after the list has loaded, so the test waits for it
        // to be queued before taking it.
        AppRun.waitUntil { shadowOf(subscriber).peekNextStartedActivity() != null }
        val open = shadowOf(subscriber).nextStartedActivity
        assertEquals(YoutubeFullscreenActivity::class.java.name, open.component?.className)
        // The VideoState's url field carries the bare YouTube videoId.
        assertEquals(linked["videoId"].asString, open.getParcelableExtra<VideoState>("video_state")!!.url)
    }
}
