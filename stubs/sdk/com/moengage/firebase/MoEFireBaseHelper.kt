// Stand-in for the MoEngage Firebase module (not served by the registry): keeps the push token.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    var pushToken: String? = null
        private set

    fun passPushToken(context: Context, token: String) {
        pushToken = token
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
