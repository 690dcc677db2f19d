/*
 * Drives registration end to end under Robolectric against the test server that AppRun holds. It
 * goes from the start screen through the statements to the first form, where an empty name and
 * then a malformed email are each refused by a dialog and no user is created. A valid submission
 * creates an unverified account. Logging in before verification returns to the validate-email
 * screen, whose resend adds one mail. Opening the server's verify URL with the user's token then
 * lets the login start MainActivity and store the user locally.
 */
package hu.peltafen.onkormanyzatom.view.account

import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import hu.peltafen.onkormanyzatom.view.validate_email.ValidateEmailFragment
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * AppRun.reset runs after every test, so app and server state left by one test does not reach
     * the next.
     */
    @After
    fun tearDown() = AppRun.reset()

    /** Statements, form checks, sign-up, resend, the link in the mail, then the first login. */
    @Test
    fun signUpVerifyAndLogIn() {
        val activity = startScreen()
        val server = AppRun.server
        // The nanoTime suffix gives each run its own address, so find(email) below can only return
        // this run's user.
        val email = "reg${System.nanoTime()}@example.com"
        activity.awaitScreen<StartFragment>().tap(R.id.registration)

        activity.awaitScreen<AcceptStatementsFragment>().apply {
            tap(R.id.accept_cb)
            tap(R.id.contribute_cb)
            tap(R.id.register)
        }
        val form = activity.awaitScreen<RegistrationPage1Fragment>()
        // Taken before the two refused submissions and compared after them, to show that neither
        // created an account.
        val users = server.accounts.users.size
        form.tap(R.id.register)
        assertEquals(activity.getString(R.string.edit_profile_error_name_empty), answerDialog())
        form.type(R.id.name, "Teszt Elek")
        form.type(R.id.email, "reg.example.com")
        form.tap(R.id.register)
        assertEquals(activity.getString(R.string.registration_email_malformed), answerDialog())
        assertEquals(users, server.accounts.users.size)

        form.type(R.id.email, email)
        form.type(R.id.password, "titkos123")
        form.type(R.id.password_again, "titkos123")
        form.tap(R.id.register)
        val validate = activity.awaitScreen<ValidateEmailFragment>()
        // The !! fails the test here if the valid submission did not create the account on the
        // server.
        val user = server.accounts.find(email)!!
        assertFalse(user.verified)
        assertEquals("Teszt Elek", user.name)

        // Before the link is opened, a login leads back to the validate-email screen, where the mail can be resent.
        validate.tap(R.id.login_btn)
        val login = activity.awaitScreen<LoginFragment>()
        login.type(R.id.email, email)
        login.type(R.id.password, "titkos123")
        login.tap(R.id.login)
        // Counted before the resend, so drop(mails).single() asserts that exactly one new mail
        // went out, addressed to this user.
        val mails = server.verificationMails.size
        activity.awaitScreen<ValidateEmailFragment>().tap(R.id.resend)
        assertEquals(activity.getString(R.string.validate_email_sent), answerDialog())
        assertEquals(email, server.verificationMails.drop(mails).single())

        // Opens the verify link as a mail client would; readText only performs the GET on the
        // server's verify endpoint.
        URL(server.baseUrl + "verify?token=" + user.verificationToken).readText()
        activity.awaitScreen<LoginFragment>().tap(R.id.login)
        // Robolectric records a started activity instead of running it, so the test polls
        // nextStartedActivity until MainActivity has been started.
        AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(email, UserDBHelper.userData.email)
    }
}
