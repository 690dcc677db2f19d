package hu.peltafen.onkormanyzatom.view.club_card_redeem

import androidx.lifecycle.viewModelScope
import hu.peltafen.onkormanyzatom.data.service.CardRedemptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ClubCardRedeemViewModel.discountRedemption(
    qrCode: String,
    listener: (Result<CardRedemptionResponse>) -> Unit
) {
    // Runs in viewModelScope, so clearing the view model cancels the request and the listener is
    // never called.
    viewModelScope.launch {
        // kentesId must be set before this call, or !! throws.
        val result =
            cardService.discountRedemption(kentesId = prefs.kentesId!!.toString(), qrCode = qrCode)
        // The listener touches the UI, so it is called on the main thread
        withContext(Dispatchers.Main) {
            listener(result)
        }
    }
}
