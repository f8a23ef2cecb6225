/*
 * Routes activity results to callbacks registered per request code, and the map lives in the
 * companion object, so all FortCallback instances share it.
 */
package com.lannotix.fortpaymentsdk.callbacks

import android.content.Intent

class FortCallback : FortCallBackManager {

    interface Callback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }

    companion object {
        // Callbacks keyed by the request code they were registered for
        private val callbacks: MutableMap<Int, Callback> = HashMap()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode]
        // Returns false when nothing is registered for this request code.
        return callback?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    /**
     * A second registration for the same request code replaces the first, and a null callback
     * throws IllegalStateException.
     */
    fun registerCallback(requestCode: Int, callback: Callback?) {
        checkNotNull(callback) { "callback" }
        callbacks[requestCode] = callback
    }
}
