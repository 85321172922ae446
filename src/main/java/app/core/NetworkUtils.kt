/*
 * Reports whether the device's active network uses one of five transports (cellular, Wi-Fi,
 * Ethernet, VPN or Bluetooth), and logs the link's downstream bandwidth on the way.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

object NetworkUtils {

    fun hasNetworkConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

        // With no active network, or no capabilities for it, the result is false before any
        // transport is checked.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Integer division, so a reported 2500 Kbps gives 2 and anything under 1000 gives 0.
        val speed = networkCapabilities.linkDownstreamBandwidthKbps/1000
        Log.d("speed","checkNetworkSpeed: $speed kbps")

        // True only says which transport the network uses; any transport not listed gives false.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }

}
