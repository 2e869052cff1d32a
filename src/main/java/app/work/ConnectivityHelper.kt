/*
 * Extension that passes the callback unchanged to registerDefaultNetworkCallback.
 */
package app.work

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultCallback(
        networkCallback: ConnectivityManager.NetworkCallback
) {
    registerDefaultNetworkCallback(networkCallback)
}
