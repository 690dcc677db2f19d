/*
 * Looks up redemption data for a scanned QR code through the city card service and passes the
 * outcome to a callback that runs inside onUI.
 */
package hu.peltafen.onkormanyzatom.view.club_card

import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.model.RedeemCardData
import hu.peltafen.onkormanyzatom.data.service.CardRedemption
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI

import retrofit2.HttpException

class ClubCardViewModel : ViewModel() {
    fun getDataByQr(qrCode: String, listener: (Result<RedeemCardData>) -> Unit) {
        onDefault(this) {
            runCatching {
                // execute() is a blocking Retrofit call, which is why it runs inside onDefault and
                // not on the caller's thread.
                Executor.cityCardService.getDataByQr(CardRedemption(qrCode)).execute()
            }.onFailure {
                onUI { listener.invoke(Result.failure(it)) }
            }.onSuccess {
                // Both a thrown exception and a non-2xx response end as failures, and the non-2xx
                // response is wrapped in an HttpException.
                if (it.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    onUI { listener.invoke(Result.success(it.body()) as Result<RedeemCardData>) }
                } else {
                    onUI { listener.invoke(Result.failure(HttpException(it))) }
                }
            }
        }
    }
}
