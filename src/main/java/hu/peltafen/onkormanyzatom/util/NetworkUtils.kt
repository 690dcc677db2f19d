package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.http.SslError
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.BuildConfig

/**
 * Ellenőrzi a csatlakozás elérhetőségét. Aszinkron módon hívja vissza az eredményt.
 * @param context a currentContext, minimum [Context]
 * @param listener callback
 */
fun isConnectionAvailable(context: Context, listener: (Boolean) -> Unit) {
    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    if (connectivityManager != null) {
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, with an active network the answer arrives later through the
            // network callback, not before this function returns; without one it is reported at once.
            if (connectivityManager.activeNetwork == null)
                listener(false)
            else
                oneShotConnectionCallback(connectivityManager, listener)

        } else {
            //deprecated
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo.let {
                // Called synchronously here. A network that is still connecting counts as
                // available.
                listener(it != null && it.isConnectedOrConnecting)
            }
        }
    } else
        listener(false)
}

/**
 * Egyszeri hívást tesz a [ConnectivityManager]-nak. A válasz eredményét meghatározza, hogy a figyelt visszahívásban
 * melyik esemény mellett hívtuk vissza a [listener]-t:
 * - [ConnectivityManager.NetworkCallback.onAvailable] -> true
 * - [ConnectivityManager.NetworkCallback.onLost]
 * - [ConnectivityManager.NetworkCallback.onLosing]
 * - [ConnectivityManager.NetworkCallback.onUnavailable] -> false
 * @param manager [ConnectivityManager]
 * @param listener callback (minden esetben true / false értéket küld vissza)
 * @return az új [ConnectivityManager.NetworkCallback]
 */
@RequiresApi(23)
private fun oneShotConnectionCallback(manager: ConnectivityManager,
                                      listener: (Boolean) -> Unit): ConnectivityManager.NetworkCallback {
    // Every handler reports once and then unregisters itself, so later network changes no longer
    // reach the listener.
    val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            listener(true)
            manager.unregisterNetworkCallback(this)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            listener(false)
            manager.unregisterNetworkCallback(this)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            listener(false)
            manager.unregisterNetworkCallback(this)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            listener(false)
            manager.unregisterNetworkCallback(this)
        }
    }

    // The request adds no capabilities of its own, so the builder's defaults decide which networks
    // match.
    val builder = NetworkRequest.Builder()
    manager.registerNetworkCallback(builder.build(), connectivityCallback)
    return connectivityCallback
}

/**
 * A web page with a certificate error is loaded only in debug builds.
 */
fun shouldProceedOnSslError(error: SslError?): Boolean = BuildConfig.DEBUG && error != null
