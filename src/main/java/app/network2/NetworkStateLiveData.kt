/*
 * Publishes Connected or Disconnected depending on whether activeNetworks holds any network. While
 * observers are present it registers a NetworkConnectionCallback, built with this instance, for
 * networks with internet capability. When the last observer leaves, it unregisters the callback,
 * clears the set and publishes Disconnected.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.dravirel.module.core.utils.network.NetworkConnectionCallback
import java.util.HashSet

/** Whether a network with a working internet connection is up, as ConnectionState. */
class NetworkStateLiveData @Inject constructor(@ApplicationContext context: Context) :
    LiveData<ConnectionState>() {

    val activeNetworks = HashSet<Network>()
    /**
     * Assigned in onActive; LiveData calls onInactive only after onActive, so the field is set by
     * the time onInactive reads it.
     */
    private lateinit var networkCallback: NetworkConnectionCallback
    val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    fun refreshState() {
        // postValue hands the value to the main thread, so this can run on callback threads.
        if (activeNetworks.size > 0)
            postValue(ConnectionState.Connected)
        else
            postValue(ConnectionState.Disconnected)
    }

    override fun onActive() {
        networkCallback = NetworkConnectionCallback(this)
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        activeNetworks.clear()
        refreshState()
    }

}
