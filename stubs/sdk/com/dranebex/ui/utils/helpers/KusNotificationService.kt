// Stand-in for the Dranebex chat SDK's push handling (its chat service can't be had): it claims a
// push whose "source" is the chat, and keeps it; no chat screen shows it.
package com.dranebex.ui.utils.helpers

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object KusNotificationService {
    val received = ArrayList<Map<String, String>>()

    /** True when the push is the chat's, which then takes it. */
    fun onMessageReceived(message: RemoteMessage, context: Context): Boolean {
        if (message.data["source"] != "dranebex") return false
        received.add(message.data)
        return true
    }
}
