// Stand-in for the device's network under Robolectric, named in robolectric.properties: a device tells each network
// callback, as it is registered, about the network it matches (onAvailable, onCapabilitiesChanged,
// onBlockedStatusChanged); Robolectric's ConnectivityManager only keeps the callback. This shadow tells it about the
// active network, a validated, unmetered one with internet access that the app is not blocked from, so WorkManager's
// network constraints (the model download, the PA submit outbox) are met as on a device. It answers on the callback's
// handler, else on a thread of its own, as a device answers on its connectivity thread.
package stubs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

@Implements(ConnectivityManager::class)
class StandInNetwork : ShadowConnectivityManager() {
    @Implementation(minSdk = 26)
    override fun registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(networkCallback, handler)
        tell(networkCallback, handler)
    }

    @Implementation(minSdk = 26)
    override fun registerNetworkCallback(request: NetworkRequest, networkCallback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerNetworkCallback(request, networkCallback, handler)
        if (request.canBeSatisfiedBy(capabilities)) tell(networkCallback, handler)
    }

    private fun tell(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        val network = activeNetwork ?: return
        val told = Runnable {
            // A callback unregistered in the meantime hears nothing.
            if (callback !in networkCallbacks) return@Runnable
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, NetworkCapabilities(capabilities))
            callback.onBlockedStatusChanged(network, false)
        }
        if (handler != null) handler.post(told) else Thread(told, "ConnectivityThread").apply { isDaemon = true }.start()
    }

    private companion object {
        val capabilities: NetworkCapabilities = NetworkCapabilities.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .apply {
                for (c in listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                    NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
                    NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)) addCapability(c)
            }
            .build()
    }
}
