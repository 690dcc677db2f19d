/*
 * Checks the city card tile for a signed-in user and for a guest. In the first test one session
 * scans QR codes through scanQrCode and answers dialogs through answerDialog. After each step it
 * checks the CityCards area on AppRun.server: its redemptions, a list of pairs whose first value
 * is the user id, and its contributions map keyed by the same pairs. The guest test only checks
 * that a dialog is shown and that the card screen is never added.
 */
package hu.peltafen.onkormanyzatom.view.city_card

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.guestDashboard
import hu.peltafen.onkormanyzatom.view.account.scanQrCode
import hu.peltafen.onkormanyzatom.view.account.tap
import hu.peltafen.onkormanyzatom.view.account.tapTile
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.city_card_redeem.CityCardRedeemFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.CityCards

/** The city card from its tile: the card, a partner's QR code redeemed, the contribution, the refusals. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CityCardTest {
    @After
    fun reset() = AppRun.reset()

    @Test
    fun partnersCodeRedeemsWithTheContributionAskedOnceAndUnknownOrUsedCodesAreRefused() {
        val (main, session) = userDashboard()
        // single() fails unless the server has exactly one CityCards area.
        val cards = AppRun.server.areas.filterIsInstance<CityCards>().single()
        fun redemptions() = cards.redemptions.filter { it.first == session.userId }
        main.tapTile("cityCard")
        var screen = main.awaitScreen<CityCardFragment>()
        val image = screen.findViewById<ImageView>(R.id.card_image)!!
        // Waits for the card image to be loaded before the redeem button is tapped.
        AppRun.waitUntil { image.drawable != null }

        // The first code at a partner: the contribution question, then the redeem screen.
        screen.tap(R.id.card_redeem)
        main.scanQrCode("VK-BEM-0001")
        // answerDialog returns the shown dialog's message; the question comes only for the
        // partner's first code.
        assertEquals("Hozzájárul, hogy adatait a bejelentés intézéséhez felhasználjuk?", answerDialog())
        var redeem = main.awaitScreen<CityCardRedeemFragment>()
        assertEquals(listOf("Bem Kávéház", session.userId.toString()), AppRun.texts(redeem).take(2))
        // One pair is stored, with 1 as its second value, and the contribution answer is stored as
        // true under that same pair.
        assertEquals(listOf(session.userId to 1L), redemptions())
        assertEquals(true, cards.contributions[session.userId to 1L])

        // The same code again, and a code the stand-in doesn't know: both refused.
        redeem.tap(R.id.ready)
        screen = main.awaitScreen<CityCardFragment>()
        // Both the already used code and the unknown one get the same refusal, and the redemption
        // count stays at one.
        for (code in listOf("VK-BEM-0001", "VK-XYZ-9999")) {
            screen.tap(R.id.card_redeem)
            main.scanQrCode(code)
            assertEquals("Érvénytelen QR-kód.", answerDialog())
        }
        assertEquals(1, redemptions().size)

        // Another code of the same partner: the answer is known, so the redeem screen comes at once.
        screen.tap(R.id.card_redeem)
        // This code gives the same second value 1, which already has an answer in contributions,
        // so no question is asked and a second, equal pair is recorded.
        main.scanQrCode("VK-BEM-0002")
        redeem = main.awaitScreen<CityCardRedeemFragment>()
        assertTrue("Bem Kávéház" in AppRun.texts(redeem))
        assertEquals(listOf(session.userId to 1L, session.userId to 1L), redemptions())
    }

    @Test
    fun guestGetsTheLoginPrompt() {
        val main = guestDashboard()
        main.tapTile("cityCard")
        // The dialog is waited for rather than the screen, since a guest never gets
        // CityCardFragment.
        AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ehhez a funkcióhoz be kell jelentkeznie.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(main.supportFragmentManager.fragments.none { it is CityCardFragment })
    }
}
