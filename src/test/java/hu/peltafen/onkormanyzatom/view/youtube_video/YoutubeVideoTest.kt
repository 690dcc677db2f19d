package hu.peltafen.onkormanyzatom.view.youtube_video

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.youtube.VideoState
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.video_fullscreen.YoutubeFullscreenActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The municipality's videos: the list with its pages and refresh, and a video in the YouTube player. */
@RunWith(RobolectricTestRunner::class)
class YoutubeVideoTest {
    @After
    fun reset() = AppRun.reset()

    private fun RecyclerView.titles() = (adapter as YoutubeVideoAdapter).currentList.map { it.title }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun listPagesAndRefreshesAndAVideoOpensInTheYoutubePlayer() {
        val data = JsonParser.parseString(File(AppRun.server.dataDir, "youtube.json").readText()).asJsonObject
        fun titles(list: String) = data.getAsJsonArray(list).map { it.asJsonObject["title"].asString }
        val public = titles("videos")
        val private = titles("privateVideos")

        val main = guestDashboard()
        val pages = AppRun.server.media.videoPages
        var asked = pages.size
        main.tapTile("youTube")
        val screen = main.awaitScreen<YoutubeVideoFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        val shown = { (list.adapter as YoutubeVideoAdapter).currentList }
        val videos = ViewModelProvider(main)[YoutubeVideoViewModel::class.java].getVideos()
        // What the screen was given is what it shows, with at least n videos.
        fun settled(n: Int) = videos.value.orEmpty().let { it.size >= n && it == shown() }

        // The first page of each (20 public videos and the private ones the config enables), then,
        // scrolled to the end, the next public page from where the first ended: every video once,
        // public ones newest first; no further page.
        fun loadAll() {
            AppRun.waitUntil { settled(20 + private.size) }
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppRun.waitUntil { settled(public.size + private.size) }
            assertEquals(public.size + private.size, shown().size)
            assertEquals((public + private).sorted(), shown().map { it.title }.sorted())
            assertEquals(public, shown().map { it.title }.filter { it in public })
            val next = synchronized(pages) { pages.drop(asked) }.filter { it.first == "videos" }.map { it.second["from"]!!.toLong() }
            assertEquals(listOf(shown().first { it.title == public[19] }.publishedAt - 1), next.drop(1))
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(public.size + private.size, shown().size)
        }
        loadAll()

        // Pulling down loads it again, in place of what was shown.
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        swipe.isRefreshing = true
        asked = pages.size
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        assertEquals(emptyList<Any>(), videos.value)
        loadAll()

        // A video opens in the fullscreen YouTube player, which loads its page in a web view and,
        // once the page reports ready, cues the video.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(YoutubeFullscreenActivity::class.java.name, open.component?.className)
        val video = (list.adapter as YoutubeVideoAdapter).currentList[0]
        assertEquals(video.videoId, open.getParcelableExtra<VideoState>("video_state")!!.url)
        val player = Robolectric.buildActivity(YoutubeFullscreenActivity::class.java, open).setup().get()
        // The player waits for the system's (sticky) connectivity broadcast, which Robolectric does not send.
        player.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val web = player.window.decorView.find(WebView::class.java)!!
        assertEquals("https://www.youtube.com", shadowOf(web).lastLoadDataWithBaseURL.baseUrl)
        val page = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        page.sendYouTubeIFrameAPIReady()
        page.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:cueVideo('${video.videoId}', 0"))
    }
}
