// Stand-in for the Dranebex chat SDK's entry (its core and chat service are not in the tree and
// can't be had): it keeps the options and the customer the app describes. No chat service is
// reached, so opening the chat shows nothing.
package com.dranebex.ui

import android.app.Application
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import java.util.Locale

/** How the app sets the chat up: the log level and the customer's language. */
class DranebexOptions private constructor(val logLevel: Int, val userLocale: Locale?) {
    class Builder {
        private var logLevel = 0
        private var userLocale: Locale? = null

        fun setLogLevel(level: Int) = apply { logLevel = level }
        fun setUserLocale(locale: Locale) = apply { userLocale = locale }
        fun build() = DranebexOptions(logLevel, userLocale)
    }
}

class Dranebex private constructor(val application: Application, val apiKey: String, val options: DranebexOptions?) {
    var customer: KusCustomerDescribeAttributes? = null
        private set
    var isDeviceRegistered = false
        private set

    fun registerDevice() {
        isDeviceRegistered = true
    }

    fun describeCustomer(attributes: KusCustomerDescribeAttributes, onResponse: (KusResult<Boolean>) -> Unit) {
        customer = attributes
        onResponse(KusResult.Success(true))
    }

    fun open() {}

    companion object {
        private var instance: Dranebex? = null

        /** Keeps the key and options; reports back at once, as the setup itself runs later. */
        fun init(application: Application, apiKey: String, options: DranebexOptions?, onResponse: (KusResult<Boolean>) -> Unit) {
            instance = Dranebex(application, apiKey, options)
            onResponse(KusResult.Success(true))
        }

        fun getInstance(): Dranebex = checkNotNull(instance) { "Dranebex.init was not called" }
    }
}
