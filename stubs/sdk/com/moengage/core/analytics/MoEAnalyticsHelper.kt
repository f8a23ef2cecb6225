// Stand-in for MoEngage's analytics helper (the SDK is not served by the registry): keeps the
// user's id and attributes that the app sets.
package com.moengage.core.analytics

import android.content.Context

object MoEAnalyticsHelper {
    var uniqueId: String? = null
        private set
    val userAttributes = HashMap<String, Any?>()

    fun setUniqueId(context: Context, uniqueId: String) {
        this.uniqueId = uniqueId
    }

    fun setUserAttribute(context: Context, name: String, value: Any?) {
        userAttributes[name] = value
    }
}
