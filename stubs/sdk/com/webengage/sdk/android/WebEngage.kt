// Stand-in for the WebEngage engagement SDK (not served by the registry): keeps the push token.
package com.webengage.sdk.android

class WebEngage private constructor() {
    var registrationID: String? = null
        private set

    fun setRegistrationID(token: String) {
        registrationID = token
    }

    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): WebEngage = instance
    }
}
