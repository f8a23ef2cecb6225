package com.dranebex.ui

import android.app.Application
import android.content.Intent
import com.dranebex.core.DranebexCore
import com.dranebex.core.DranebexCoreOptions
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.ui.ui.KusChatActivity
import java.util.Locale

/**
 * How the app sets the chat up: the log level, the customer's language, the chat server's host
 * (the organisation's when none is given) and what the screens leave out.
 */
class DranebexOptions private constructor(
    val logLevel: Int,
    val userLocale: Locale?,
    val hostDomain: String?,
    val hideKbArticleShare: Boolean?
) {
    class Builder {
        private var logLevel = 0
        private var userLocale: Locale? = null
        private var hostDomain: String? = null
        private var hideKbArticleShare: Boolean? = null

        fun setLogLevel(level: Int) = apply { logLevel = level }
        fun setUserLocale(locale: Locale) = apply { userLocale = locale }
        fun setHostDomain(host: String) = apply { hostDomain = host }
        fun build() = DranebexOptions(logLevel, userLocale, hostDomain, hideKbArticleShare)
    }
}

/** The chat's entry: starts the core with the organisation's key and opens the chat and help screens. */
class Dranebex private constructor(val application: Application) {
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

    /** Opens the support screens over the app. */
    fun open() {
        application.startActivity(Intent(application, KusChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private var instance: Dranebex? = null

        var dranebexOptions: DranebexOptions? = null
            private set

        /** A key that names no organisation reports an error, and the chat stays off. */
        fun init(application: Application, apiKey: String, options: DranebexOptions?, onResponse: (KusResult<Boolean>) -> Unit) {
            dranebexOptions = options
            val result = try {
                DranebexCore.init(application, apiKey, DranebexCoreOptions.Builder(options?.hostDomain, options?.logLevel ?: 2).build())
            } catch (e: AssertionError) {
                KusResult.Error(Exception(e.message, e))
            }
            if (result is KusResult.Success) instance = Dranebex(application)
            onResponse(result)
        }

        fun getInstance(): Dranebex = checkNotNull(instance) { "Dranebex.init was not called" }
    }
}
