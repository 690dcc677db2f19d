/*
 * Drives the login screens through StartActivity against AppRun.server. It checks a wrong password
 * and the forgotten-password flow for a known and an unknown address. user() signs up and verifies
 * an account straight on the server, so each test needs only the screens. tearDown resets AppRun
 * after each test.
 */
package hu.peltafen.onkormanyzatom.view.account

import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun tearDown() = AppRun.reset()

    /** A verified user of the stand-in, signed up there directly. */
    private fun user(): String {
        // nanoTime keeps each run's address unique on the shared server.
        val email = "login${System.nanoTime()}@example.com"
        val accounts = AppRun.server.accounts
        accounts.verify(accounts.signup(email, "Teszt Elek", "titkos123", null, null, null, null, null, null, null).verificationToken)
        return email
    }

    @Test
    fun wrongPasswordShowsInvalidCredentials() {
        // startScreen calls AppRun.connect, and only then does user() reach AppRun.server.
        val activity = startScreen()
        val email = user()
        activity.awaitScreen<StartFragment>().tap(R.id.login)
        activity.awaitScreen<LoginFragment>().apply {
            type(R.id.email, email)
            type(R.id.password, "rossz-jelszo")
            tap(R.id.login)
        }
        assertEquals(activity.getString(R.string.login_error_invalid_creds), answerDialog())
        // After the dialog the app stays on the login screen and starts no other activity.
        activity.awaitScreen<LoginFragment>()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The login screen's address goes to the forgot-password screen; an unknown address is refused. */
    @Test
    fun forgotPasswordSendsReset() {
        val activity = startScreen()
        val email = user()
        activity.awaitScreen<StartFragment>().tap(R.id.login)
        activity.awaitScreen<LoginFragment>().apply {
            type(R.id.email, email)
            // The typed address carries over to the forgot-password screen, which is why send is
            // tapped there without typing.
            tap(R.id.forgotten_password)
        }
        val screen = activity.awaitScreen<ForgotPasswordFragment>()
        screen.tap(R.id.send)
        assertEquals(activity.getString(R.string.forgot_pass_sent), answerDialog())
        // The server recorded a reset request for exactly this address.
        assertEquals(email, AppRun.server.accounts.passwordResets.last())
        activity.awaitScreen<LoginFragment>().tap(R.id.forgotten_password)

        // The count taken before the unknown address shows that the refused request added no
        // reset.
        val resets = AppRun.server.accounts.passwordResets.size
        activity.awaitScreen<ForgotPasswordFragment>().apply {
            type(R.id.email, "nincs${System.nanoTime()}@example.com")
            tap(R.id.send)
        }
        assertEquals(activity.getString(R.string.error_code_20004), answerDialog())
        assertEquals(resets, AppRun.server.accounts.passwordResets.size)
    }
}
