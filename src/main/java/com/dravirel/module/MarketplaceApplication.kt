/*
 * Sets up process-wide services once when the application is created: logging, crash reporting,
 * Firebase messaging, Facebook, image loading, places, deep links, analytics, push and chat. It
 * also settles the app language and the server environment from a named preferences file, and
 * stores the results in the shared ServicesModel and Utilities. Several third-party setups sit in
 * their own try blocks, so a throw from one is logged or ignored and startup carries on.
 * onLowMemory and onTerminate only call through and log.
 */
package com.dravirel.module

import android.content.Context
import android.content.res.Configuration
import app.di.FcmTokenListener
import app.FreshchatWebViewListener
import app.di.InjectedApplication
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.PrefEnvironment
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.onesignal.OneSignal
import com.ixvadex.barista.R
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import java.util.Locale
import localization.LocaleHelper
import net.danlew.android.joda.JodaTimeAndroid
import preferences.AppPreferences
import timber.log.Timber

@HiltAndroidApp
open class MarketplaceApplication : InjectedApplication() {

    /**
     * Handed to Freshchat as its web view listener at the end of onCreate.
     */
    val webViewListener = FreshchatWebViewListener
    final override fun onCreate() {
        super.onCreate()

        // Plant a debug tree and start App Center when enabled
        if (Utilities.isLoggingEnabled()) {
            Timber.plant(Timber.DebugTree())
            val appCenterSecret = applicationContext.getString(R.string.APP_CENTER_SECRET)
            val services = arrayOf(Analytics::class.java, Crashes::class.java)
            // An empty secret resource skips App Center entirely instead of starting it without a
            // key.
            if (!appCenterSecret.isNullOrEmpty()) {
                AppCenter.start(this, appCenterSecret, *services)
            }
        }

        try {
            FirebaseApp.initializeApp(this)
            // The token arrives asynchronously, so FcmTokenListener handles the completed task
            // after onCreate has moved on.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(FcmTokenListener(this, 0))
        } catch (ex: Exception) {
            Timber.tag("MarketplaceApplication").e(ex)
        }

        val id = getString(R.string.facebook_application_id)
        // Facebook starts only when both resources are filled. An empty id skips the token check,
        // and a token made only of spaces counts as missing.
        var solve = false
        if (id.isNotEmpty()) {
            val token = getString(R.string.facebook_application_token)
            solve = token.isNotBlank()
        }

        if (solve) {
            FacebookSdk.sdkInitialize(applicationContext)
        }

        val servicesModel = ServicesModel.instance(applicationContext)
        // appContext is assigned here, before the preference reads below reach it through
        // ServicesModel.instance().appContext.
        servicesModel.appContext = applicationContext

        JodaTimeAndroid.init(this)

        // On first launch with no saved language, the device language is adopted only if the
        // configured list contains it, ignoring case. For example, a device language of "de" is
        // saved when the list string contains "de".
        if (applicationContext.resources.getBoolean(R.bool.defaultDeviceLanguage)) {
            val enums = PreferencesEnums.SAVED_LANGUAGE
            val sharedPreferences = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
            val savedLocale = sharedPreferences.getString(enums.key, "") ?: ""
            // A saved choice always wins, so this block never overwrites a language that is
            // already stored.
            if (savedLocale.isEmpty()) {
                val languages =
                    applicationContext.resources.getString(R.string.defaultDeviceLanguageCountryList)
                val language = Locale.getDefault().language
                if (languages.contains(language, true)) {
                    val locale = Locale.getDefault()
                    sharedPreferences.edit().putString(enums.key, locale.language).apply()
                    val configuration = Configuration(applicationContext.resources.configuration)
                    ServicesModel.instance().setLocale(locale)
                    configuration.setLocale(locale)
                    applicationContext.createConfigurationContext(configuration)
                }

            }

        }

        // This read comes after the block above, so a language saved there on first launch is the
        // one passed to LocaleHelper.
        val sharedPreferences = ServicesModel.instance().appContext
            .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        val language = sharedPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""
        LocaleHelper.updateLocale(this, language)
        // The server environment last switched to in the settings, if any.
        if (sharedPreferences.getBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.value, false)) {
            // If the flag is set but the environment key is missing, PROD is used.
            servicesModel.enviroment = sharedPreferences.getInt(PrefEnvironment.ENVIRONMENT.value, EnvironmentType.PROD.value)
        }

        Utilities.jwtToken = AppPreferences.getString(UserKeys.JWT_TOKEN.key)

        LocaleHelper.setup(this)

        // Image pipeline and drawee setup
        Fresco.initialize(
            applicationContext,
            ImagePipelineConfig.newBuilder(applicationContext).setDownsampleEnabled(true).build()
        )

        Places.initialize(applicationContext, getString(R.string.GOOGLE_GEO_API_KEY))

        // These flags come from build resources, not preferences, so they are set again on every
        // launch. isCheckOrdersLimit takes its value from the showCalendarView flag.
        servicesModel.singleStore = resources.getBoolean(R.bool.singleStore)
        servicesModel.isShowNavBar = resources.getBoolean(R.bool.showNavBar)
        servicesModel.isCheckOrdersLimit = resources.getBoolean(R.bool.showCalendarView)

        try {
            // Any exception from Branch is dropped without logging, unlike the blocks that follow.
            Branch.getAutoInstance(this)
        } catch (e: Exception) { /* no-op */
        }

        // Analytics and push setup use separate tries, so a throw from analytics does not skip push setup.
        try {
            Segment.initialize(applicationContext, this)
        } catch (e: Exception) {
            Timber.tag("MarketplaceApplication").e(e)
        }
        try {
            // The context, app id and consent setting share one try block. If one call throws, the
            // calls after it are skipped and the error is logged.
            OneSignal.initWithContext(this)
            OneSignal.setAppId(applicationContext.getString(R.string.ONESIGNAL_APP_ID))
            OneSignal.setRequiresUserPrivacyConsent(false)
        } catch (e: Exception) {
            Timber.tag("MarketplaceApplication").e(e)
        }

        Freshchat.getInstance(this).setWebviewListener(webViewListener)

    }

    final override fun onLowMemory() {
        super.onLowMemory()
        // Both overrides only log after the superclass call.
        Timber.tag("MarketplaceApplication").d("OnLowMemory")
    }

    final override fun onTerminate() {
        super.onTerminate()
        Timber.tag("MarketplaceApplication").d("onTerminate")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
