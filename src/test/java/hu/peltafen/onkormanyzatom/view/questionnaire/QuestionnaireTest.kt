/*
 * Runs one signed-in questionnaire from the list through every page and back. The helpers read the
 * page the ViewPager2 currently shows, tap next and let the main looper run, and build what the
 * list started as a real QuestionnaireActivity. Radio, check box, slider, image radio, image check
 * box and text questions are answered in turn. The server's stored answers for questionnaire 1 are
 * then compared with the choices. After the OK result the list marks the questionnaire done.
 * Reopening it shows results pages with percentages and the slider average until the activity
 * finishes.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Questionnaires

/** Answering a questionnaire with every question type, sending it, and its results from the list. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Five steps of 100 ms on the main looper, 500 ms in all, after each navigation tap.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private val QuestionnaireActivity.pager get() = findViewById<ViewPager2>(R.id.view_pager)!!

    /** The page on screen. */
    private fun QuestionnaireActivity.page(): View {
        // ViewPager2's first child is its internal RecyclerView; the page is the holder bound at
        // the current item.
        val pages = pager.getChildAt(0) as RecyclerView
        AppRun.waitUntil { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun QuestionnaireActivity.next() = findViewById<View>(R.id.next)!!.performClick().also { settle() }

    /**
     * Texts of the inner toolbar: the group title and the position indicator.
     */
    private fun QuestionnaireActivity.indicator() = AppRun.texts(findViewById(R.id.inner_toolbar)!!)

    /**
     * Clicks each CheckView by id, in the given order; for a radio question only the last stays
     * checked.
     */
    private fun View.choose(vararg ids: Int) = ids.forEach { findViewById<CheckView>(it)!!.performClick() }

    private fun View.checked(vararg ids: Int) = ids.map { findViewById<CheckView>(it)!!.checked }

    /** Taps the list's first questionnaire and opens what the list started, as the system would. */
    private fun MainActivity.openFirst(list: RecyclerView): Pair<Intent, QuestionnaireActivity> {
        // Row 0 must be bound before it can be clicked.
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var started: Intent? = null
        // Starts are popped until the questionnaire activity appears; any earlier start is
        // dropped.
        AppRun.waitUntil {
            started = shadowOf(this).nextStartedActivityForResult?.intent
            started?.component?.className == QuestionnaireActivity::class.java.name
        }
        // The intent is returned as well, so the OK result can later be handed back to the list.
        return started!! to Robolectric.buildActivity(QuestionnaireActivity::class.java, started).setup().get()
    }

    @Test
    fun everyQuestionTypeIsAnsweredSentAndItsResultsShown() {
        val (main, session) = userDashboard()
        // The access token ran out meanwhile: the list is fetched again after a refresh.
        AppRun.server.expireAllAccessTokens()
        main.tapTile("questionnaires")
        val list = main.awaitScreen<QuestionnairesFragment>().findViewById<RecyclerView>(R.id.recycler_view)!!
        val (intent, q) = main.openFirst(list)
        // The session held before the refresh is no longer on the server.
        assertFalse(session in AppRun.server.accounts.sessions)

        assertEquals(listOf("A Kolosy téri park felújítása", "Segítsen eldönteni, milyen legyen a megújuló park és játszótér. A kitöltés néhány percet vesz igénybe."), AppRun.texts(q.page()))
        // Pages 0 and 1 are the intro and the first group's header; the questions start at index
        // 2.
        q.next()
        assertEquals(listOf("A park ma", "Néhány kérdés arról, hogyan használja most a parkot."), AppRun.texts(q.page()))
        q.next()
        // Radio buttons: a mandatory question holds the page until one is chosen; a second choice replaces the first.
        assertEquals(listOf("Milyen gyakran jár a parkba? *", "Naponta", "Hetente", "Ritkábban"), AppRun.texts(q.page()))
        assertEquals(listOf("A park ma (3)", "1 (1/3)"), q.indicator())
        // Next without an answer to the required question keeps the pager on page 2.
        q.next()
        assertEquals(2, q.pager.currentItem)
        q.page().choose(1011, 1012)
        // Tapping 1011 and then 1012 leaves only 1012 checked.
        assertEquals(listOf(false, true, false), q.page().checked(1011, 1012, 1013))
        q.next()
        // Check boxes: several.
        q.page().choose(1021, 1023)
        q.next()
        // Slider from 1 to 10, moved six steps as the keys would.
        val slider = q.page().findViewById<SeekBar>(R.id.slider)!!
        // It starts at its minimum, no average shown while answering.
        assertEquals(listOf("Mennyire elégedett a park mostani állapotával? *", "1", "1", "10", "Az Ön válasza:", "1"), AppRun.texts(q.page()))
        // Each right-key press moves the slider one step, so 1 plus 6 steps gives 7.
        repeat(6) { slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        assertEquals("7", q.page().findViewById<TextView>(R.id.display_value)!!.text.toString())
        q.next()
        // The second group's header page shows its own indicator.
        assertEquals(listOf("Az új játszótér (3)", "2 (3)"), q.indicator())
        q.next()
        // Image radio buttons, then image check boxes (not mandatory).
        q.page().choose(1041, 1042)
        // The second image choice replaces the first.
        assertEquals(listOf(false, true), q.page().checked(1041, 1042))
        q.next()
        q.page().choose(1052)
        q.next()
        // Last page: the optional text question, not yet answered.
        assertEquals(listOf("Van egyéb javaslata?"), AppRun.texts(q.page()))
        // On the last page the navigation offers back and send.
        assertEquals(listOf("Vissza", "Küldés"), AppRun.texts(q.findViewById(R.id.navigation_container)!!))
        // Back to the slider and forward again: the answer stays.
        repeat(4) { q.findViewById<View>(R.id.previous)!!.performClick(); settle() }
        assertEquals("7", q.page().findViewById<TextView>(R.id.display_value)!!.text.toString())
        // Four taps on next return to the text page.
        repeat(4) { q.next() }
        q.page().findViewById<TextView>(R.id.answer)!!.text = "Legyen több pad"
        // Next on the last page sends; the activity then finishes with RESULT_OK.
        q.next()
        AppRun.waitUntil { q.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(q).resultCode)

        // The stand-in took the chosen values only.
        val sent = AppRun.server.areas.filterIsInstance<Questionnaires>().single().answers[1L]!![session.userId]!!
        fun chosen(question: Long) = sent[question]!!.getAsJsonArray("answerValues").map { it.asJsonObject["id"].asLong }
        // Only 1012 was sent for the radio question, though 1011 was tapped first.
        assertEquals(listOf(1012L), chosen(101))
        assertEquals(listOf(1021L, 1023L), chosen(102))
        assertEquals("7", sent[103]!!["value"].asString)
        assertEquals(listOf(1042L), chosen(104))
        assertEquals(listOf(1052L), chosen(105))
        assertEquals("Legyen több pad", sent[106]!!["value"].asString)

        // Back in the list it is marked done; opened again it shows the results, page by page to the end.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.checkmark)?.isShown == true }
        val (_, results) = main.openFirst(list)
        val pages = mutableListOf<List<String>>()
        // Next is tapped until the activity finishes, and each page's texts are kept.
        while (!results.isFinishing) {
            pages += AppRun.texts(results.page())
            results.next()
        }
        // Nine pages: the intro, two group headers and six questions.
        assertEquals(9, pages.size)
        // Each option shows its share of answers; the chosen option reads 100%.
        assertEquals(listOf("Milyen gyakran jár a parkba? *", "Naponta", "0%", "Hetente", "100%", "Ritkábban", "0%"), pages[2])
        assertEquals(listOf("Mit hiányol leginkább a parkból? *", "Padok", "100%", "Árnyékot adó fák", "0%", "Ivókút", "100%", "Kutyafuttató", "0%"), pages[3])
        // The results slider adds the average, 7.0 here, matching the 7 that was sent.
        assertEquals(listOf("Mennyire elégedett a park mostani állapotával? *", "7", "1", "10", "Az Ön válasza:", "7", "Átlag:", "7.0"), pages[4])
        assertEquals(listOf("Melyik elrendezés tetszik jobban? *", "0%", "100%"), pages[6])
        assertEquals(listOf("Van egyéb javaslata?", "Legyen több pad"), pages[8])
        // Leaving the results does not return RESULT_OK.
        assertTrue(shadowOf(results).resultCode != Activity.RESULT_OK)
    }
}
