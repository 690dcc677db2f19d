/*
 * In the first test a guest sees the three questionnaire names, none marked done, and tapping one
 * leads through the sign-in dialog to StartActivity. In the second, a signed-in user's
 * notification intent for questionnaire 2 opens the list and starts QuestionnaireActivity with
 * that questionnaire as an extra. Both questions are answered. Before sending, an empty answer map
 * is stored on the server for the same user. The send then fails with the request-failed dialog,
 * the activity stays open with the typed text kept, and the server entry is left as it was.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity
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

/**
 * The questionnaires list for a guest and for a signed-in user, and a questionnaire opened by id from
 * a push.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnairesTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * The names in the order both tests expect the list to show.
     */
    private val names = listOf("A Kolosy téri park felújítása", "Közlekedés a Szépvölgyi úton", "Kerületi napok")

    /**
     * Waits for at least one item and a bound holder at row 0, then returns the same list so calls
     * can be chained.
     */
    private fun RecyclerView.awaitItems(): RecyclerView = apply {
        AppRun.waitUntil { (adapter?.itemCount ?: 0) > 0 && findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun guestSeesTheListAndIsAskedToSignInToOpenOne() {
        val main = guestDashboard()
        main.tapTile("questionnaires")
        val screen = main.awaitScreen<QuestionnairesFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!.awaitItems()
        // Names are read from the adapter for every index below itemCount.
        assertEquals(names, (0 until list.adapter!!.itemCount).map { (list.adapter as QuestionnairesAdapter).currentList[it].name })
        assertTrue(AppRun.texts(screen).contains(names[0]))
        // Nothing is marked as done for a guest.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.checkmark)!!.isShown)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(main.getString(R.string.dialog_should_be_logged_in_message), answerDialog())
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)
        // StartActivity gets SKIP_SPLASH set to true here as well.
        assertTrue(next.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushOpensTheQuestionnaireByIdWhoseAnswersTheStandInRefusesOnceSentElsewhere() {
        val (dashboard, session) = userDashboard()
        // Finished before a new MainActivity is built from the push intent.
        dashboard.finish()
        // The intent the push service's notification opens.
        val push = Intent(dashboard, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("deleteNotifications", true).putExtra("notification", true).putExtra("type", "questionnaire")
            .putExtra("detailType", "questionnaire").putExtra("detailId", "2")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val screen = main.awaitScreen<QuestionnairesFragment>()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!.awaitItems()
        assertEquals(names, (list.adapter as QuestionnairesAdapter).currentList.map { it.name })

        var started: Intent? = null
        // Polls plain starts, not starts for a result, until QuestionnaireActivity appears; any
        // earlier start is dropped.
        AppRun.waitUntil { started = shadowOf(main).nextStartedActivity; started?.component?.className == QuestionnaireActivity::class.java.name }
        val questionnaire = started!!.getParcelableExtra<Questionnaire>(QuestionnaireActivity.QUESTIONNAIRE)!!
        assertEquals(2L, questionnaire.id)
        // The parcelled questionnaire has exactly one group, holding both questions in this order.
        assertEquals(listOf("Mivel közlekedik leggyakrabban?", "Hol hiányzik megálló?"), questionnaire.questionGroups!!.single().questions.map { it.question })
        val activity = Robolectric.buildActivity(QuestionnaireActivity::class.java, started).setup().get()
        assertTrue(AppRun.texts(activity.window.decorView).contains(names[1]))

        // Answered, while the same user sent answers from another device meanwhile.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        // The holder bound at the current item of ViewPager2's inner RecyclerView, waited for
        // before it is returned.
        fun page(): View {
            val pages = pager.getChildAt(0) as RecyclerView
            AppRun.waitUntil { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
            return pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        }
        fun next() {
            activity.findViewById<View>(R.id.next)!!.performClick()
            // 300 ms of main-looper time after each tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // Two taps on next pass the intro and the group header to the first question.
        repeat(2) { next() }
        page().findViewById<View>(2011)!!.performClick()
        next()
        page().findViewById<TextView>(R.id.answer)!!.text = "A Pasaréti úton"
        // getOrPut adds an empty map for questionnaire 2 if the server holds no answers for it
        // yet.
        val elsewhere = AppRun.server.areas.filterIsInstance<Questionnaires>().single().answers.getOrPut(2L) { mutableMapOf() }
        // With this entry present for the user, the send below fails.
        elsewhere[session.userId] = emptyMap()
        next()
        // The failed send shows the generic request-failed message.
        assertEquals(activity.getString(R.string.error_failed_request), answerDialog())
        assertFalse(activity.isFinishing)
        // The typed answer is still on the page after the failure.
        assertEquals("A Pasaréti úton", page().findViewById<TextView>(R.id.answer)!!.text.toString())
        // The server's entry is still the empty map; the answers from this device were not stored.
        assertEquals(emptyMap<Long, Any>(), elsewhere[session.userId])
    }
}
