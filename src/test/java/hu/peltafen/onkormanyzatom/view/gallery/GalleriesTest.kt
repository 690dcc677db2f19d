package hu.peltafen.onkormanyzatom.view.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.gallery_category_filter.GalleryCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.gallery_fullscreen.GalleryImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The galleries tile: the images page by page, the gallery filter, the fullscreen viewer. */
@RunWith(RobolectricTestRunner::class)
class GalleriesTest {
    @After
    fun reset() = AppRun.reset()

    /** gallery.json: the galleries and, per gallery, its images' ids, newest first. */
    private val galleries: List<JsonObject> by lazy {
        JsonParser.parseString(File(AppRun.server.dataDir, "gallery.json").readText()).asJsonArray.map { it.asJsonObject }
    }
    private val images: List<JsonObject> by lazy {
        galleries.flatMap { g -> g.getAsJsonArray("images").map { it.asJsonObject } }.sortedBy { it["daysAgo"].asLong }
    }

    private fun MainActivity.grid() = awaitScreen<GalleriesFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun MainActivity.shownIds() = (grid().adapter as GalleriesAdapter).currentList.map { it.id }

    @Test
    fun imagesPageFilterByGalleryAndOpenFullscreen() {
        val (main, _) = userDashboard()
        main.tapTile("gallery")
        val ids = images.map { it["id"].asLong }

        // Pages of 10, newest first: the first two fill the screen, the last comes at the end of the grid.
        AppRun.waitUntil { main.shownIds() == ids.take(20) }
        main.grid().scrollToPosition(19)
        AppRun.waitUntil { main.shownIds() == ids }

        // The filter (toolbar icon) lists "all" and the galleries; one chosen, the grid shows its images.
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        val filter = main.awaitScreen<GalleryCategoryFilterFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        val names = galleries.map { it["name"].asString }
        AppRun.waitUntil { AppRun.texts(filter).containsAll(names) }
        val chosen = galleries.last()
        (0 until filter.adapter!!.itemCount).map { filter.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { chosen["name"].asString in AppRun.texts(it) }.performClick()
        val galleryIds = chosen.getAsJsonArray("images").map { it.asJsonObject["id"].asLong }
        AppRun.waitUntil { main.shownIds() == galleryIds }

        // An image opens the fullscreen viewer at that image (the grid's images moved when the
        // filter changed); swiped on, its caption follows; back hands the image last shown back.
        main.grid().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(GalleryImageFullscreenActivity::class.java.name, intent.component?.className)
        val viewer = Robolectric.buildActivity(GalleryImageFullscreenActivity::class.java, intent).setup().get()
        val pager = viewer.findViewById<ViewPager2>(R.id.pager)!!
        fun caption() = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
            .itemView.findViewById<TextView>(R.id.text))!!.text.toString()
        val rights = chosen.getAsJsonArray("images").map { it.asJsonObject["rightsHolder"].asString }
        AppRun.waitUntil { pager.currentItem == 1 && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        assertEquals(rights[1], caption())
        // Its picture comes from the stand-in (the viewer fetches only https addresses).
        AppRun.waitUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<ImageView>(R.id.photo_view)!!.drawable.javaClass.simpleName == "PicassoDrawable" }
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        AppRun.waitUntil { pager.currentItem == 2 && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2) != null }
        assertEquals(rights[2], caption())
        viewer.findViewById<View>(R.id.back)!!.performClick()
        assertEquals(2, shadowOf(viewer).resultIntent.getIntExtra(GalleryImageFullscreenActivity.POSITION_RESULT, -1))
        shadowOf(main).receiveResult(intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        main.awaitScreen<GalleriesFragment>()
    }
}
