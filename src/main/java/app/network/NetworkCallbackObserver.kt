/*
 * Follows connectivity by registering a callback for the default network instead of listening for
 * broadcasts. register and unregister pass the same callback object to the compat helpers, so both
 * calls act on one registration. Both overridden callback events ignore the network argument and
 * re-read the whole state, so listeners get the manager's current view rather than per-network
 * data.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import compat.DefaultNetworkCallbackCompat
import compat.NetworkCallbackCompat
import connectivity.ConnectivityListener
import logging.Logger2
import java.util.Objects

/**
 * Tracks connectivity through a [ConnectivityManager.NetworkCallback].
 */
class NetworkCallbackObserver(
    context: Context,
    listener: ConnectivityListener
) : BaseNetworkObserver(context, listener) {

    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Held in a field so that unregister receives the identical object that register passed in;
     * both events it overrides end in notifyState.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            Objects.requireNonNull(Logger2.getInstance())
            notifyState(ConnectivityHelper.stateOf(connectivityManager))
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            Objects.requireNonNull(Logger2.getInstance())
            notifyState(ConnectivityHelper.stateOf(connectivityManager))
        }
    }

    override fun readState(): Any {
        return ConnectivityHelper.stateOf(connectivityManager)
    }

    override fun register() {
        try {
            Objects.requireNonNull(Logger2.getInstance())
            DefaultNetworkCallbackCompat.register(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            Objects.requireNonNull(Logger2.getInstance())
        } catch (e: SecurityException) {
            Objects.requireNonNull(Logger2.getInstance())
        }
    }

    override fun unregister() {
        try {
            Objects.requireNonNull(Logger2.getInstance())
            NetworkCallbackCompat.unregister(connectivityManager, networkCallback)
        } catch (e: IllegalArgumentException) {
            Objects.requireNonNull(Logger2.getInstance())
        } catch (e: SecurityException) {
            Objects.requireNonNull(Logger2.getInstance())
        }
    }
}
