package com.dranebex.core.utils.log

import android.util.Log
import com.dranebex.core.DranebexCore

/** The SDK's log, written under the "Dranebex" tag at or above the level the options give. */
object KusLog {
    private const val TAG = "Dranebex"

    fun kusLogInfo(message: String) {
        if (DranebexCore.logLevel() <= Log.INFO) Log.i(TAG, message)
    }

    fun kusLogDebug(message: String) {
        if (DranebexCore.logLevel() <= Log.DEBUG) Log.d(TAG, message)
    }

    /** [report] marks an error the SDK's makers would want to hear of; it is logged the same way. */
    fun kusLogError(message: String, error: Throwable? = null, report: Boolean = false) {
        Log.e(TAG, message, error)
    }
}
