/*
 * Records which networks really reach the internet in a NetworkStateLiveData. When a network
 * appears with the internet capability, a TCP connection to a public DNS server is tried over that
 * network on an IO coroutine. Only on success is the network added to activeNetworks, on Main,
 * followed by refreshState. Losing a network removes it, also on Main.
 */
package com.dravirel.module.core.utils.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network2.NetworkStateLiveData
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NetworkConnectionCallback(
    val networkTracker: NetworkStateLiveData
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Timber.tag("NetworkConnection").d("onAvailable: $network")

        val networkCapabilities = networkTracker.connectivityManager.getNetworkCapabilities(network)
        val internet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        Timber.tag("NetworkConnection").d("onAvailable: $network, $internet")

        // A null capabilities result, meaning the network is already gone, also stops here because
        // null is not true.
        if (internet != true) return

        CoroutineScope(Dispatchers.IO).launch {
            // We need to have actual internet connection to verify the network state.
            val socketFactory = network.socketFactory
            val isActualInternetAvailable = try {
                Timber.tag("NetworkConnection").d("PINGING google.")
                val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
                // The network's own socket factory makes the probe test this network rather than
                // the default one; use closes the socket, and 1500 ms caps the wait.
                socket.use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
                Timber.tag("NetworkConnection").d("PING success.")
                true
            } catch (e: IOException) {
                Timber.tag("NetworkConnection").e("No internet connection. $e")
                false
            }

            if (isActualInternetAvailable) withContext(Dispatchers.Main) {
                Timber.tag("NetworkConnection").d("onAvailable: adding network. $network")

                // The network may have been lost during the probe, so it is checked again before
                // being added.
                if (networkTracker.connectivityManager.getNetworkCapabilities(network) == null) return@withContext
                networkTracker.activeNetworks.add(network)
                networkTracker.refreshState()
            }
        }
    }

    /**
     * This only logs; the network stays counted until onLost removes it.
     */
    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)

        Timber.tag("NetworkConnection").d("onUnavailable: $network")
    }

    override fun onLost(network: Network) {
        Timber.d("onLost: $network")

        CoroutineScope(Dispatchers.Main).launch {
            // A network that failed the probe was never added, so this removal then changes
            // nothing.
            networkTracker.activeNetworks.remove(network)
            networkTracker.refreshState()
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()

        Timber.tag("NetworkConnection").d("onUnavailable: Test")
    }
}
