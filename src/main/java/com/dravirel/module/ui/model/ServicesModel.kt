package com.dravirel.module.ui.model

import android.content.Context
import com.dravirel.module.domain.model.response.MarketAppConfig
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.utils.UserKeys
import com.ixvadex.barista.R
import java.util.Locale
import preferences.AppPreferences

/**
 * The app's state for the running process: its context, the flags read from the resources at
 * start and the language in use. One instance, made by the application at start.
 */
class ServicesModel private constructor() {

    lateinit var appContext: Context
    var singleStore = false
    var isShowNavBar = false
    var isCheckOrdersLimit = false

    /** The market's settings, from the server at start. */
    lateinit var config: MarketAppConfig
    var languages = ArrayList<String>()
    var addressFormat = "FULL"

    /** The onboarding pages, in their order. */
    var onBoardingItems: List<OnBoarding>? = null
        private set

    fun setOnBoardingItems(items: List<OnBoarding>) {
        onBoardingItems = items
    }

    /** The name and id the server knows this app by. */
    val appName: String
        get() = appContext.getString(R.string.application)
    val appIdentifier: String
        get() = appContext.packageName
    var defaultLocale: Locale = Locale.getDefault()
        private set

    fun setLocale(locale: Locale) {
        defaultLocale = locale
    }

    /** Keeps the push token, which the credibility check sends to the server. */
    fun updateToken(context: Context, token: String) {
        AppPreferences.put(UserKeys.PUSH_TOKEN.key, token)
    }

    companion object {
        private var model: ServicesModel? = null

        @JvmStatic
        fun instance(): ServicesModel = model ?: ServicesModel().also { model = it }

        @JvmStatic
        fun instance(context: Context): ServicesModel = instance().also {
            if (!it::appContext.isInitialized) it.appContext = context.applicationContext
        }
    }
}
