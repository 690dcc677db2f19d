package hu.peltafen.onkormanyzatom.view.club_card_redeem

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ClubCardRedeemViewModel.setSubscription() {
    viewModelScope.launch {
    }
}
