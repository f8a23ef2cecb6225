// Stand-in for MoEngage's in-app messages (a marketing SDK, not served by the registry): it has no campaigns, so it shows nothing.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {
    fun showInApp(context: Context) {}

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
