package hu.peltafen.onkormanyzatom.view.account

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.start.StartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A sign-in answered "cancelled" leaves the start screen as it was: no message, no login. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    @After
    fun tearDown() = AppRun.reset()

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
}
