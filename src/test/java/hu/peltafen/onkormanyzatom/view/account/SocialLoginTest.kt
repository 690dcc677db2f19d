package hu.peltafen.onkormanyzatom.view.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.internal.ProfileInformationCache
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Facebook and Google sign-in: a cancelled one leaves the start screen as it was; a new user signs
 * up after the statements (and a registration's notification settings), a known one signs in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    @After
    fun tearDown() {
        System.clearProperty("google.account")
        AppRun.reset()
    }

    /** Taps the button; the sign-in activity it starts ends with the result code [answer] gives. */
    private fun cancelledSignIn(button: Int, signInActivity: String, answer: (Intent) -> Int) {
        val activity = startScreen()
        val start = activity.awaitScreen<StartFragment>()
        start.tap(button)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(signInActivity, signIn.intent.component?.className)
        val login = start.findViewById<View>(R.id.login)!!
        AppRun.waitUntil { login.alpha == 0.4f } // in progress
        shadowOf(activity).receiveResult(signIn.intent, answer(signIn.intent), null)
        AppRun.waitUntil { login.alpha == 1f }
        activity.awaitScreen<StartFragment>()
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun facebookCancelled() = cancelledSignIn(R.id.login_with_facebook, "com.facebook.FacebookActivity") {
        Activity.RESULT_CANCELED // the user leaves Facebook's login screen with back
    }

    @Test
    fun googleCancelled() = cancelledSignIn(R.id.login_with_google, SignInHubActivity::class.java.name) {
        shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, it).setup().get()).resultCode
    }

    /** Accepts the statements and signs up; gives the intent the start screen opened. */
    private fun acceptAndSignUp(activity: StartActivity): Intent {
        activity.awaitScreen<AcceptStatementsFragment>().apply {
            tap(R.id.accept_cb)
            tap(R.id.contribute_cb)
            tap(R.id.register)
        }
        AppRun.waitUntil { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    /** Facebook's login screen answers with a token of the address (see stubs/server .../Social.kt). */
    @Test
    fun facebookNewUserSignsUp() {
        val activity = startScreen()
        val email = "fb${System.nanoTime()}@mail.example"
        activity.awaitScreen<StartFragment>().tap(R.id.login_with_facebook)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val request = signIn.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken(
            email, request.applicationId, "100001", listOf("public_profile", "email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null
        )
        // The SDK fetches the new user's profile from Facebook, which can't be reached here: it is given up front.
        ProfileInformationCache.putProfileInformation(email, JSONObject().put("id", "100001").put("name", "Teszt Elek"))
        shadowOf(activity).receiveResult(
            signIn.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        )

        // 20013: the registration's notification settings come first, over the statements.
        activity.awaitScreen<NotificationSettingsFragment>().apply {
            findViewById<ViewGroup>(R.id.organizations_layout)!!.findViewById<CheckBox>(3)!!.performClick()
            tap(R.id.register)
        }
        assertEquals(MainActivity::class.java.name, acceptAndSignUp(activity).component?.className)
        val user = AppRun.server.accounts.find(email)!!
        assertEquals("facebook", user.loginType)
        assertEquals(listOf(3), user.organizationIds)
        assertEquals("facebook", UserDBHelper.userData.loginType)
        assertEquals(user.id, UserDBHelper.userData.id)
    }

    /** The Google Sign-In stand-in hands back the account the run names. */
    @Test
    fun googleNewUserSignsUpThenSignsStraightIn() {
        val email = "g${System.nanoTime()}@mail.example"
        System.setProperty("google.account", email)
        fun signInWithGoogle(activity: StartActivity) {
            activity.awaitScreen<StartFragment>().tap(R.id.login_with_google)
            val signIn = shadowOf(activity).nextStartedActivityForResult
            val hub = shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, signIn.intent).setup().get())
            shadowOf(activity).receiveResult(signIn.intent, hub.resultCode, hub.resultIntent)
        }
        val first = startScreen()
        signInWithGoogle(first)
        first.awaitScreen<NotificationSettingsFragment>().tap(R.id.register)
        assertEquals(MainActivity::class.java.name, acceptAndSignUp(first).component?.className)
        val user = AppRun.server.accounts.find(email)!!
        assertEquals("google", user.loginType)

        // Signed out; the next Google sign-in of the same account goes straight to MainActivity.
        UserDBHelper.logOut()
        val sessions = AppRun.server.accounts.sessions.count { it.userId == user.id }
        val again = Robolectric.buildActivity(StartActivity::class.java, Intent().putExtra(StartActivity.SKIP_SPLASH, true)).setup().get()
        signInWithGoogle(again)
        AppRun.waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertEquals(sessions + 1, AppRun.server.accounts.sessions.count { it.userId == user.id })
        assertTrue(AppRun.server.accounts.users.count { it.email == email } == 1)
        assertEquals(email, UserDBHelper.userData.email)
    }
}
