// Stand-in for the Freshchat chat SDK (not served by the registry): one instance that keeps the
// app's web-view listener.
package com.freshchat.consumer.sdk

import android.content.Context

class Freshchat private constructor() {
    var webviewListener: FreshchatWebViewListener? = null
        private set

    fun setWebviewListener(listener: FreshchatWebViewListener) {
        webviewListener = listener
    }

    companion object {
        private val instance = Freshchat()

        @JvmStatic
        fun getInstance(context: Context): Freshchat = instance
    }
}
