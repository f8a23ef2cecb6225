package com.dravirel.module.utils

import android.util.Log

class Utilities {
    companion object {
        /** The signed-in user's token for the server; null when nobody is signed in. */
        @JvmStatic
        var jwtToken: String? = null

        /** Debug logging (Timber, App Center) is on where the device logs the app's tag at debug level. */
        @JvmStatic
        fun isLoggingEnabled(): Boolean = Log.isLoggable("Marketplace", Log.DEBUG)
    }
}
