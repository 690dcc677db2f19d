/*
 * Walks one signed-in user through settings and the profile screen. The server holds two sessions
 * for that user, this device's and a second one, so the password change can be checked to drop
 * only the other. The edit form rejects an empty name and a malformed phone number with dialogs
 * while the user's fields stay unchanged, then saves name, phone and a picked birth date. The
 * password form reports a short or mismatched new password by toast and a wrong current password
 * by dialog. The profile's toolbar action then deletes the account and returns to StartActivity.
 */
package hu.peltafen.onkormanyzatom.view.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.signedIn
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.type
import hu.peltafen.onkormanyzatom.view.edit_password.ChangePasswordFragment
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Runs after the test whether it passed or failed.
     */
    @After
    fun tearDown() = AppRun.reset()

    /** Profile of a user without birth date: its data, edit (form checks first), password change, deletion. */
    @Test
    fun showEditChangePasswordAndDelete() {
        // The block sets the phone number on the new user; the checks below read this object's
        // fields after each save.
        val (main, user) = signedIn { phoneNumber = "+36 30 123 4567" }
        val server = AppRun.server
        // single() requires exactly one session for this user at this point.
        val session = server.accounts.sessions.single { it.userId == user.id }
        // A second session for the same user under another device name; the password change below
        // must remove it.
        val elsewhere = server.accounts.newSession(user.id, "tablet")
        // This toolbar action opens settings here; on the profile screen the same view later
        // starts deletion.
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        main.awaitScreen<SettingsFragment>().tap(R.id.profile)
        var profile = main.awaitScreen<ProfileFragment>()
        assertTrue(AppRun.texts(profile).containsAll(listOf("Teszt Elek", user.email, "+36 30 123 4567")))
        // Hidden while the user has no birth date.
        assertFalse(profile.findViewById<View>(R.id.birth_date)!!.isShown)

        profile.tap(R.id.modify_data)
        val form = main.awaitScreen<EditProfileFragment>()
        // An empty name is the first check; saving shows a dialog.
        form.type(R.id.name, "")
        form.tap(R.id.save)
        assertEquals(main.getString(R.string.edit_profile_error_name_empty), answerDialog())
        form.type(R.id.name, "Kovács Anna")
        form.type(R.id.phone_number, "123")
        form.tap(R.id.save)
        assertEquals(main.getString(R.string.edit_profile_phone_malformed), answerDialog())
        // Neither rejected save changed the stored name.
        assertEquals("Teszt Elek", user.name)
        form.type(R.id.phone_number, "+36 20 765 4321")
        // Focusing the birth date field opens a date picker, which the test waits for.
        form.findViewById<View>(R.id.birth_date)!!.requestFocus()
        AppRun.waitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Months are zero-based in updateDate, so 2 means March and is shown below as 03.
            updateDate(1985, 2, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs the posted main-looper work so the field shows the picked date.
        shadowOf(Looper.getMainLooper()).idle()
        // Displayed as year, month and day, each followed by a dot, with zero padding.
        assertEquals("1985. 03. 15", form.findViewById<TextView>(R.id.birth_date)!!.text.toString())
        form.tap(R.id.save)
        // A successful save returns to the profile, so that fragment is looked up again.
        profile = main.awaitScreen<ProfileFragment>()
        assertEquals(main.getString(R.string.edit_profile_success), ShadowToast.getTextOfLatestToast())
        assertEquals("Kovács Anna", user.name)
        assertEquals("+36 20 765 4321", user.phoneNumber)
        assertEquals(479692800L, user.birthDate) // 1985-03-15 00:00 UTC, in seconds
        assertTrue(AppRun.texts(profile).containsAll(listOf("Kovács Anna", "+36 20 765 4321")))
        assertTrue(profile.findViewById<View>(R.id.birth_date)!!.isShown)

        profile.tap(R.id.change_password)
        val change = main.awaitScreen<ChangePasswordFragment>()
        // Fills all three password fields and taps save; each call overwrites the earlier values.
        fun save(current: String, new: String, again: String) {
            change.type(R.id.current_password, current)
            change.type(R.id.password, new)
            change.type(R.id.password_again, again)
            change.tap(R.id.save)
        }
        // The new password has five characters, one short of the six-character minimum.
        save("jelszo123", "uj123", "uj123")
        assertEquals(main.getString(R.string.change_pass_error_shorter_than_6), ShadowToast.getTextOfLatestToast())
        // Both new passwords are long enough but differ.
        save("jelszo123", "ujjelszo1", "ujjelszo2")
        assertEquals(main.getString(R.string.change_pass_new_pw_no_match), ShadowToast.getTextOfLatestToast())
        // The form checks pass, so the wrong current password is the error, shown as a dialog
        // instead of a toast.
        save("rossz-jelszo", "ujjelszo1", "ujjelszo1")
        assertEquals(main.getString(R.string.login_error_invalid_creds), answerDialog())
        assertEquals("jelszo123", user.password)
        // Ticks the option that ends other sessions before the valid save.
        change.tap(R.id.logout_all_user_cb)
        save("jelszo123", "ujjelszo1", "ujjelszo1")
        // Awaited rather than read at once, unlike the earlier toasts.
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.change_pass_new_pw_saved) }
        assertEquals("ujjelszo1", user.password)
        // Logged out everywhere else; this device stays signed in.
        assertFalse(elsewhere in server.accounts.sessions)
        assertTrue(session in server.accounts.sessions)

        // Back to the profile, where the toolbar action now starts deletion and its dialog is
        // confirmed.
        main.onBackPressed()
        main.awaitScreen<ProfileFragment>()
        main.findViewById<View>(R.id.toolbar_extra)!!.performClick()
        answerDialog()
        // Deletion ends with this activity finishing.
        AppRun.waitUntil { main.isFinishing }
        assertNull(server.accounts.find(user.email))
        assertFalse(session in server.accounts.sessions)
        // The local user data is cleared as well.
        assertFalse(UserDBHelper.hasUserData)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StartActivity::class.java.name, next.component?.className)
        // StartActivity is started with SKIP_SPLASH set to true.
        assertTrue(next.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
    }
}
