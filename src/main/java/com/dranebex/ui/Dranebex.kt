package com.dranebex.ui

import android.app.Application
import android.content.Intent
import com.dranebex.core.DranebexCore
import com.dranebex.core.DranebexCoreOptions
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.ui.ui.KusChatActivity
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * How the app sets the chat up: the log level, the customer's language, the chat server's host
 * (the organisation's when none is given) and what the screens leave out.
 */
class DranebexOptions private constructor(
    val logLevel: Int,
    val userLocale: Locale?,
    val hostDomain: String?,
    val hideKbArticleShare: Boolean?,
    val shouldHideHistoryNavigation: Boolean?,
    val shouldHideNewConversationButton: Boolean?
) {
    class Builder {
        private var logLevel = 0
        private var userLocale: Locale? = null
        private var hostDomain: String? = null
        private var hideKbArticleShare: Boolean? = null
        private var shouldHideHistoryNavigation: Boolean? = null
        private var shouldHideNewConversationButton: Boolean? = null

        fun setLogLevel(level: Int) = apply { logLevel = level }
        fun setUserLocale(locale: Locale) = apply { userLocale = locale }
        fun setHostDomain(host: String) = apply { hostDomain = host }
        fun build() = DranebexOptions(logLevel, userLocale, hostDomain, hideKbArticleShare, shouldHideHistoryNavigation, shouldHideNewConversationButton)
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

    /** Tells the chat's server who the customer is; [onResponse] hears back on the main thread. */
    fun describeCustomer(attributes: KusCustomerDescribeAttributes, onResponse: (KusResult<Boolean>) -> Unit) {
        customer = attributes
        MainScope().launch { onResponse(DranebexCore.getInstance().kusChatProvider().describeCustomer(attributes)) }
    }

    /** Opens the support screens on the conversation [conversationId], once the server has it. */
    fun openConversationWithId(conversationId: String, onResponse: (KusResult<KusConversation>) -> Unit) {
        MainScope().launch {
            val result = DranebexCore.getInstance().kusChatProvider().fetchConversation(conversationId)
            if (result is KusResult.Success) {
                application.startActivity(Intent(application, KusChatActivity::class.java)
                    .putExtra("openConversationWithId", conversationId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            onResponse(result)
        }
    }

    /** Opens the support screens over the app. */
    fun open() {
        application.startActivity(Intent(application, KusChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private var instance: Dranebex? = null

        var dranebexOptions: DranebexOptions? = null
            @JvmName("options") get
            private set

        /** What each new conversation opened with a message tells the app that opened it, by the id it was opened under. */
        private val openNewConversationMap = mutableMapOf<String, (KusResult<KusConversation>) -> Unit>()

        fun getDranebexOptions() = dranebexOptions

        fun getOpenNewConversationMap(): Map<String, (KusResult<KusConversation>) -> Unit> = openNewConversationMap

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
