/*
 * Runs under a 1600dp height qualifier with a shadowed PDF renderer, so PDF pages are rendered
 * into image views. One signed-in test opens the first publications list and pages past its first
 * twenty items by scrolling. It opens the newest issue's PDF and checks both shown pages plus the
 * two statistics events the server recorded for it. It then returns to the dashboard and opens the
 * second list, where one item has no PDF (a dialog) and another shows two pages. Finally
 * MainActivity is built from a push intent naming publication 3.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.ShadowPdfRenderer
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The two publication lists (paging to older issues), a publication's PDF downloaded from the
 * stand-in and shown, one without a PDF, and a push naming a publication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp", shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PublicationsTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Ids come from the adapter's current list, independent of which rows are bound.
     */
    private fun RecyclerView.ids() = (adapter as PublicationsAdapter).currentList.map { it.id }

    /**
     * Scrolls first because a row off screen has no view holder to click.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        AppRun.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The pages the PDF viewer shows once the document is loaded. */
    private fun MainActivity.shownPdfPages(): Int {
        val screen = awaitScreen<PublicationFragment>()
        // A progress bar that is missing or not VISIBLE counts as loaded.
        AppRun.waitUntil { screen.findViewById<View>(R.id.progress_bar)?.visibility != View.VISIBLE }
        // The page column is two levels down, the first child of the viewer's first child; each of
        // its children is one page.
        val column = (screen.findViewById<ViewGroup>(R.id.pdf_viewer)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        // Every page's ImageView must have a drawable; a single null drawable fails the check.
        assertTrue((0 until column.childCount).all { (column.getChildAt(it) as ImageView).drawable != null })
        return column.childCount
    }

    @Test
    fun listsPageAndOpenPdfs() {
        val (main, session) = userDashboard()
        main.tapTile("publications")
        val list = main.awaitScreen<PublicationsFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRun.waitUntil { list.ids().isNotEmpty() }
        // The first load brings ids 1 to 20, in order.
        assertEquals((1L..20L).toList(), list.ids())
        assertTrue(AppRun.texts(list).containsAll(listOf("Budai Polgár, 44. szám", "Budai Polgár, 43. szám")))
        // Three large scrolls reach the end of the list, after which the next page is expected to
        // be appended.
        repeat(3) { list.scrollBy(0, 10_000) }
        AppRun.waitUntil { list.ids().size > 20 }
        // Ids 21 and 22 are appended after the first twenty, and the order holds.
        assertEquals((1L..22L).toList(), list.ids())

        // The newest issue: its PDF (two pages) downloaded and shown; the stand-in counts both.
        list.tap(0)
        assertEquals(2, main.shownPdfPages())
        // Reads the stats under their own lock and keeps only events of this user about item 1;
        // itemId may be absent, hence the safe call.
        fun stats() = synchronized(AppRun.server.stats) { AppRun.server.stats.filter { it["userId"].asLong == session.userId && it["itemId"]?.asLong == 1L } }
        // Both events must arrive before their names are compared.
        AppRun.waitUntil { stats().size == 2 }
        assertEquals(setOf("publicationOpen", "publicationDownload"), stats().map { it["event"].asString }.toSet())

        // The other list: documents, one of them without a PDF.
        while (main.supportFragmentManager.backStackEntryCount > 0) main.supportFragmentManager.popBackStackImmediate()
        main.awaitScreen<DashboardFragment>()
        main.tapTile("publications2")
        val list2 = main.awaitScreen<Publications2Fragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRun.waitUntil { list2.ids().isNotEmpty() }
        assertEquals(listOf(101L, 102L, 103L, 104L), list2.ids())
        // Position 3 holds id 104, which has no PDF: a dialog appears instead of the viewer.
        list2.tap(3)
        assertEquals(main.getString(R.string.publications_empty_pdf), answerDialog())
        // Position 1 holds id 102, whose PDF shows two pages.
        list2.tap(1)
        assertEquals(2, main.shownPdfPages())
        main.finish()

        // A push naming a publication opens the list and that publication's PDF.
        val push = Intent(main, MainActivity::class.java).putExtra("notification", true).putExtra("type", "publication")
            .putExtra("detailType", "publication").putExtra("detailId", "3")
        // The new activity built from the push goes straight to that publication's viewer.
        val pushed = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        assertEquals(2, pushed.shownPdfPages())
        // The viewer's fragment is found among the activity's fragments, and its title must name
        // publication 3.
        assertEquals("Budai Polgár, 42. szám", (pushed.supportFragmentManager.fragments.first { it is PublicationFragment } as PublicationFragment).title)
    }
}
