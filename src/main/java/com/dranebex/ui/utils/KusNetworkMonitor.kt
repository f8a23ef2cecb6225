package com.dranebex.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/** Whether the device is online, and whether it has just come back online. */
class KusNetworkMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private var wasDisconnected = false

    @Suppress("DEPRECATION")
    fun observeNetworkState(): LiveData<Boolean> = object : LiveData<Boolean>() {
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = postValue(true)
            override fun onLost(network: Network) = postValue(false)
        }

        override fun onActive() {
            value = connectivityManager.activeNetworkInfo?.isConnected == true
            connectivityManager.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() = connectivityManager.unregisterNetworkCallback(callback)
    }

    /** True once, when the network is back after it was lost. */
    fun shouldReconnect(connected: Boolean): Boolean {
        val reconnect = connected && wasDisconnected
        wasDisconnected = !connected
        return reconnect
    }
}
