/*
 * Runs a signed-in user through real activities under Robolectric. storedUser seeds a session,
 * each activity is built from the intent the previous one started, and AppRun.waitUntil holds each
 * step until the asynchronous work behind it has finished. One test logs out from the profile
 * screen. The other expires the access tokens, lets the app refresh them, and then revokes the
 * refreshed session. Both tests end in assertBackAtStart, which needs the leaving activity to have
 * finished and to have started StartActivity with SKIP_SPLASH, with no user data left behind.
 */
package hu.peltafen.onkormanyzatom.view.start

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.authorizedRequest
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.view.account.storedUser
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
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
import retrofit2.HttpException

/** A signed-in user's start, logout, and the end of a session whose refresh the backend refuses. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    fun reset() = AppRun.reset()

    /**
     * Only the activity's top-level fragments are checked, not child fragments. The reified F
     * keeps the type at run time for the is check, and 60_000 is passed to waitUntil as its limit.
     */
    private inline fun <reified F : Fragment> FragmentActivity.await() =
        AppRun.waitUntil(60_000) { supportFragmentManager.fragments.any { it is F && it.isResumed } }

    private fun tapPositive() {
        // The safe cast lets the wait go on without throwing while there is no dialog yet or the
        // latest dialog is of another type.
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The activity [from] started next must be the start screen without the splash; it is shown. */
    private fun assertBackAtStart(from: FragmentActivity) {
        // Waits for finishing first, because the activity's next started intent is read right
        // after.
        AppRun.waitUntil { from.isFinishing }
        // nextStartedActivity takes the intent off Robolectric's queue, so a second read would not
        // return it.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(StartActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
        assertFalse(UserDBHelper.hasUserData)
        // Builds the start activity from that same intent to prove that the start screen itself is
        // reached and resumed.
        Robolectric.buildActivity(StartActivity::class.java, intent).setup().get().await<StartFragment>()
    }

    @Test
    fun storedUserStartsInTheDashboardAndLogsOutFromTheProfile() {
        // The returned session carries the userId that the server's appOpen statistic must report.
        val session = storedUser()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // With a stored user, StartActivity forwards to MainActivity and finishes without any tap.
        AppRun.waitUntil { start.isFinishing }
        val intent = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val stats = AppRun.server.stats
        // The stats collection is read under its own lock, the same object it is synchronized on,
        // because the server adds to it while the app keeps running.
        AppRun.waitUntil { synchronized(stats) { stats.any { it["event"].asString == "appOpen" && it["userId"].asLong == session.userId } } }

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.await<DashboardFragment>()
        // Path to logout: toolbar_extra opens settings, profile opens the profile screen, and
        // logout asks for confirmation.
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        main.await<SettingsFragment>()
        main.findViewById<View>(R.id.profile)!!.performClick()
        main.await<ProfileFragment>()
        main.findViewById<View>(R.id.logout)!!.performClick()
        tapPositive()
        assertBackAtStart(main)
        // Logging out must also remove the session on the server, not only locally.
        assertFalse(session in AppRun.server.accounts.sessions)
    }

    @Test
    fun expiredTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        val session = storedUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = main.dashboardViewModel
        // Runs one authorized request on the default dispatcher and waits for its callback. The
        // callback's Result is the return value, so callers see success or the exception.
        fun badges(): Result<*> {
            var result: Result<*>? = null
            vm.onDefault { vm.authorizedRequest(Executor.apiServiceV2.getModuleBadges()) { result = it } }
            AppRun.waitUntil { result != null }
            return result!!
        }

        AppRun.server.expireAllAccessTokens()
        // Expired tokens still give success, so authorizedRequest must have refreshed. The refresh
        // replaces the old session on the server, while the local user data stays.
        assertTrue(badges().isSuccess)
        assertFalse(session in AppRun.server.accounts.sessions)
        assertTrue(UserDBHelper.hasUserData)

        // Signed out elsewhere: the backend takes neither token any more.
        AppRun.server.accounts.logout(AppRun.server.accounts.sessions.last { it.userId == session.userId })
        // A refused refresh surfaces to the caller as an HttpException with code 401, and the app
        // then shows a dialog that leads back to the start screen.
        assertEquals(401, (badges().exceptionOrNull() as HttpException).code())
        tapPositive()
        assertBackAtStart(main)
    }
}
