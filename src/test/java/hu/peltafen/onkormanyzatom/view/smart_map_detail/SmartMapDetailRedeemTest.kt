/*
 * Checks the redemption rules on SmartMapDetailActivity, built directly from CityCard objects
 * fetched through the app's own API client while a user is signed in. One place's detail hides the
 * redeem container, while the other shows it. On the one that shows it, codes other than its own
 * bring up an error dialog and no redeem screen, while its own code opens the redeem screen. The
 * server's CityCards area then records the contribution as false, because the box stayed unticked.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_detail

import android.content.Intent
import android.view.View
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.service.EmptyMigzRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.account.answerDialog
import hu.peltafen.onkormanyzatom.view.account.awaitScreen
import hu.peltafen.onkormanyzatom.view.account.scanQrCode
import hu.peltafen.onkormanyzatom.view.account.userDashboard
import hu.peltafen.onkormanyzatom.view.city_card_redeem.CityCardRedeemFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.backend.CityCards

/** Who may redeem at a place, and which scanned codes the place's detail takes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartMapDetailRedeemTest {
    @After
    fun reset() = AppRun.reset()

    /**
     * Opens the detail for card, passing it as the SmartMapDetailActivity.CITY_CARD intent extra.
     */
    private fun detail(card: CityCard) = Robolectric.buildActivity(
        SmartMapDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SmartMapDetailActivity::class.java).putExtra(SmartMapDetailActivity.CITY_CARD, card)
    ).setup().get()

    @Test
    fun onlyThePlacesOwnCodeRedeemsAndTheContributionGoesAsTicked() {
        val (_, session) = userDashboard()
        val rpc = EmptyMigzRpc("getCityCards")
        // Cards are keyed by mainTitle; if two shared a title, associateBy would keep the last
        // one.
        val places = Executor.apiService.getCityCards(rpc.hash, rpc.rpc).execute().body()!!.result!!.associateBy { it.mainTitle }
        val cards = AppRun.server.areas.filterIsInstance<CityCards>().single()

        // A place that doesn't take the card offers no redeeming.
        assertEquals(View.GONE, detail(places.getValue("Bem Pékség")).findViewById<View>(R.id.card_redeem_container)!!.visibility)

        val detail = detail(places.getValue("Pasaréti Cukrászda"))
        // Each code is scanned after its own redeem click, and each must bring up the same
        // invalid-code dialog.
        for (code in listOf("VK-BEM-0003", "VK-PAS-9999")) {
            detail.findViewById<View>(R.id.card_redeem)!!.performClick()
            detail.scanQrCode(code)
            assertEquals("Érvénytelen QR-kód.", answerDialog())
        }
        // Neither rejected code may have opened a redeem screen.
        assertTrue(detail.supportFragmentManager.fragments.none { it is CityCardRedeemFragment })

        // The contribution box left unticked.
        detail.findViewById<View>(R.id.card_redeem)!!.performClick()
        detail.scanQrCode("VK-PAS-0002")
        detail.awaitScreen<CityCardRedeemFragment>()
        // The server stores false for this user and place 4 because the box was left unticked.
        assertEquals(false, cards.contributions[session.userId to 4L])
    }
}
