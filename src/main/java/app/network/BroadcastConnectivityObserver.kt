/*
 * Reports connectivity changes from a system broadcast. The filter built here matches only
 * CONNECTIVITY_ACTION, and each matching intent triggers a fresh read of the connectivity manager,
 * which is passed to notifyState. readState returns the same kind of snapshot on demand, so polled
 * and pushed values come from one helper.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import connectivity.ConnectivityListener
import logging.Logger2
import java.util.Objects

/**
 * Tracks connectivity through the CONNECTIVITY_ACTION broadcast.
 */
class BroadcastConnectivityObserver(
    context: Context,
    listener: ConnectivityListener
) : BaseConnectivityObserver(context, listener) {

    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun readState(): Any {
        return ConnectivityHelper.stateOf(connectivityManager)
    }

    override fun handleBroadcast(intent: Intent) {
        // The action is checked again so that intents with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            Objects.requireNonNull(Logger2.getInstance())
            notifyState(ConnectivityHelper.stateOf(connectivityManager))
        }
    }
}
