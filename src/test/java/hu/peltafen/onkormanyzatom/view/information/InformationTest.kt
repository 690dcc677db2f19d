/*
 * Robolectric test of the informations and informations2 tiles, moving through list fragments, a
 * web link, a detail activity and the back stack. The list helper finds the first RecyclerView
 * inside any screen's view. The titles helper waits for rows and returns the list's texts. The
 * tapRow helper clicks the laid-out row that shows a title. The nextStarted helper polls for the
 * next started intent. Steps depend on the back stack built so far, so their order matters: back
 * to Ügyintézés, then pops to the first page, then a pop of the whole stack before informations2.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationDetail
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The informations and informations2 tiles: pages, sub-pages, a detail page and its links, web links. */
@RunWith(RobolectricTestRunner::class)
class InformationTest {
    /**
     * Runs after every test, so the next test does not start from the screens and back stack this
     * one left in AppRun.
     */
    @After
    fun reset() = AppRun.reset()

    /**
     * Depth-first: the view itself if it is a RecyclerView, otherwise the first child group whose
     * search succeeds. runCatching turns a failed branch into null so the search moves on, and
     * firstNotNullOf throws when no branch finds one.
     */
    private fun View.list(): RecyclerView = this as? RecyclerView
        ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { i -> (getChildAt(i) as? ViewGroup)?.let { runCatching { it.list() }.getOrNull() } }

    /** The titles the list shows, once it shows some. */
    private fun View.titles(): List<String> {
        // Rows are checked through the adapter's itemCount; an adapter that is not set counts as
        // 0.
        AppRun.waitUntil { (list().adapter?.itemCount ?: 0) > 0 }
        // Collects every text in the list view, so the result holds the shown rows' titles in
        // screen order.
        return AppRun.texts(list())
    }

    /** Taps the row titled [title]. */
    private fun View.tapRow(title: String) {
        // Only laid-out children are searched, so the row must be on screen.
        val list = list()
        AppRun.waitUntil { (0 until list.childCount).any { title in AppRun.texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in AppRun.texts(it) }.performClick()
    }

    private fun MainActivity.nextStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity hands each intent out once, so it is kept in started.
        AppRun.waitUntil { started = shadowOf(this).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun pagesSubPagesDetailWithLinksAndWebLinks() {
        val (main, _) = userDashboard()
        main.tapTile("informations")
        // The titles of the first-level pages, in the order the list shows them.
        assertEquals(listOf("Ügyintézés", "Hulladékszállítás", "Parkolás"), main.awaitScreen<InformationFragment>().titles())

        // A page of several sub-pages lists them; a sub-page of its own lists its own.
        main.awaitScreen<InformationFragment>().tapRow("Ügyintézés")
        assertEquals(listOf("Okmányiroda", "Anyakönyvi ügyek", "Adóügyek"), main.awaitScreen<SubInformationFragment>().titles())
        main.awaitScreen<SubInformationFragment>().tapRow("Adóügyek")
        // Every sub-page list is a SubInformationFragment, so this waits for the resumed one
        // titled Adóügyek; otherwise titles() could read the previous list.
        AppRun.waitUntil { main.supportFragmentManager.fragments.any { it is SubInformationFragment && it.isResumed && it.information.title == "Adóügyek" } }
        assertEquals(listOf("Helyi adók", "Adónyomtatványok"), main.awaitScreen<SubInformationFragment>().titles())

        // One with a web address opens it.
        main.awaitScreen<SubInformationFragment>().tapRow("Adónyomtatványok")
        val web = main.nextStarted()
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The row's address is resolved against the host's base address.
        assertEquals(AppRun.server.urlFor(AppRun.HOST) + "files/pages/idopontfoglalas.html", web.dataString)

        // A detail page: its title, article and links, each link opening its address.
        main.onBackPressed()
        // Back returns to the Ügyintézés list, which must be resumed before its row is tapped.
        AppRun.waitUntil { main.supportFragmentManager.fragments.any { it is SubInformationFragment && it.isResumed && it.information.title == "Ügyintézés" } }
        main.awaitScreen<SubInformationFragment>().tapRow("Okmányiroda")
        val opened = main.nextStarted()
        assertEquals(InformationDetailActivity::class.java.name, opened.component?.className)
        // The detail is built from the started intent, since Robolectric does not launch it.
        val detail = Robolectric.buildActivity(InformationDetailActivity::class.java, opened).setup().get()
        val texts = AppRun.texts(detail.window.decorView)
        assertTrue(texts.containsAll(listOf("Okmányiroda", "Kapcsolódó linkek", "Időpontfoglalás", "Ügyfélszolgálat hívása")))
        assertTrue(shadowOf(detail.findViewById<WebView>(R.id.article)).lastLoadDataWithBaseURL.data.contains("hétfőn 8 és 18"))
        val links = detail.findViewById<ViewGroup>(R.id.links_item_container)!!
        // The second link dials a number; its data is a tel: address.
        links.getChildAt(1).performClick()
        assertEquals("tel:+3613465400", shadowOf(detail).nextStartedActivity.dataString)

        // A page of one sub-page opens that one's detail at once.
        main.supportFragmentManager.popBackStackImmediate()
        // Back on the first-level list after a single pop.
        main.awaitScreen<InformationFragment>().tapRow("Hulladékszállítás")
        val single = main.nextStarted()
        // A page with one sub-page starts the detail straight away, with that sub-page in the
        // INFORMATION_DETAIL extra.
        assertEquals("Hulladékszállítás rendje", single.getParcelableExtra<InformationDetail>(InformationDetailActivity.INFORMATION_DETAIL)!!.title)

        // The informations2 tile has pages of its own.
        main.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The back stack is empty again before the second tile is tapped.
        main.tapTile("informations2")
        assertEquals(listOf("Egészségügy", "Oktatás"), main.awaitScreen<Information2Fragment>().titles())
        main.awaitScreen<Information2Fragment>().tapRow("Egészségügy")
        assertEquals(listOf("Háziorvosi rendelők", "Ügyeletek"), main.awaitScreen<SubInformationFragment>().titles())
    }
}
