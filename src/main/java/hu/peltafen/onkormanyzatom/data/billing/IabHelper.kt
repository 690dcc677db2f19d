/*
 * Process-wide coroutine scope that keeps at most one listener for subscription changes.
 */
package hu.peltafen.onkormanyzatom.data.billing

import android.app.Activity
import hu.peltafen.onkormanyzatom.data.service.CardSubscription
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IabHelper : CoroutineScope {

    private var onSubscriptionChange: OnSubscriptionChange? = null
    /**
     * Using a SupervisorJob means one failing child coroutine does not cancel its siblings or the
     * scope. Children run on Dispatchers.Default.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    interface OnSubscriptionChange {
        fun onSubscriptionChange(subscription: CardSubscription)
    }

    fun setUpBilling(activity: Activity) {
    }

    fun queryPurchases(activity: Activity) {
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    fun setListener(listener: OnSubscriptionChange?) {
        onSubscriptionChange = listener
    }
}
