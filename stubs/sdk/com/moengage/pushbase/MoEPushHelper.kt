// Stand-in for MoEngage's push module (not served by the registry): a payload is MoEngage's when its
// "source" says so, as the app tells WebEngage's apart.
package com.moengage.pushbase

class MoEPushHelper private constructor() {
    fun isFromMoEngagePlatform(payload: Map<String, String>) = payload["source"] == "moengage"

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
