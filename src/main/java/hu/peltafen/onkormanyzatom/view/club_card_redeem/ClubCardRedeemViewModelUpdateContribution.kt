package hu.peltafen.onkormanyzatom.view.club_card_redeem

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ClubCardRedeemViewModel.updateContribution(
    qrCode: String,
    contributionRedeemed: Boolean,
    listener: (Result<Void?>) -> Unit
) {
    // As with discountRedemption, the listener is not called once the view model is cleared, and
    // kentesId must already be set.
    viewModelScope.launch {
        val result = cardService.updateContribution(
            kentesId = prefs.kentesId!!.toString(),
            qrCode = qrCode,
            contributionRedeemed = contributionRedeemed
        )
        // The listener touches the UI, so it is called on the main thread
        withContext(Dispatchers.Main) {
            listener(result)
        }
    }
}
