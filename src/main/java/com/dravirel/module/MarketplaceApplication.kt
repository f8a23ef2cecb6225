package com.dravirel.module

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import app.di.FcmTokenListener
import app.FreshchatWebViewListener
import app.di.InjectedApplication
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.libraries.places.api.Places
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.onesignal.OneSignal
import com.ixvadex.barista.R
import io.branch.referral.Branch
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import localization.LocaleHelper
import org.joda.time.DateTimeZone
import prefs.PrefsReader

open class MarketplaceApplication : InjectedApplication() {

    val webViewListener = FreshchatWebViewListener
    final override fun onCreate() {
        super.onCreate()

        // Plant a debug tree and start App Center when enabled
        if (Utilities.isLoggingEnabled()) {
            val forest = fz.a_2.a
            val debugTree: fz.a_2.c_2 = fz.a_2.a_3()
            // This throws IllegalArgumentException, aborting startup, if the new tree is the same
            // object as the shared one.
            require(debugTree !== forest) { "Cannot plant Timber into itself." }
            val trees = fz.a_2.b
            // The array is rebuilt from the list under the same lock, so readers of the array get
            // a snapshot that already includes the added tree.
            synchronized(trees) {
                trees.add(debugTree)
                fz.a_2.c = trees.toTypedArray()
            }
            val appCenterSecret = applicationContext.getString(R.string.APP_CENTER_SECRET)
            val services = arrayOf(Analytics::class.java, Crashes::class.java)
            val appCenter = nl.j_2.c()
            synchronized(appCenter) {
                // An empty secret skips the App Center start, but logging stays enabled.
                if (!appCenterSecret.isNullOrEmpty()) {
                    appCenter.a(this, appCenterSecret, *services)
                }
            }
        }

        // Failures here are logged, and startup continues without this messaging setup.
        try {
            wh.e_2.h(this)
            FirebaseMessaging.c().i()
            FirebaseMessaging.c().f()
                .d(FcmTokenListener(this))
        } catch (ex: Exception) {
            val forest = fz.a_2.a
            forest.l("MarketplaceApplication")
            forest.d(ex)
        }

        val id = getString(R.string.facebook_application_id)
        // The call below needs both a non-empty application id and a non-blank token; either one
        // missing skips it.
        var solve = false
        if (id.isNotEmpty()) {
            val token = getString(R.string.facebook_application_token)
            solve = token.isNotBlank()
        }

        if (solve) {
            d9.m_2.m(applicationContext)
        }

        val servicesModel = ServicesModel.instance(applicationContext)
        servicesModel.appContext = applicationContext

        DateTimeZone.v(sy.d_2())
        // The flag is set before the read, so this block runs once per process even if the read
        // throws.
        if (!f9.b_2.p) {
            f9.b_2.p = true
            try {
                DateTimeZone.v(nw.b_2(this))
            } catch (ex: IOException) {
                // A read failure is rethrown unchecked, which stops application startup.
                throw RuntimeException(
                    "Could not read ZoneInfoMap. You are probably using Proguard wrong.", ex
                )
            }
            applicationContext.registerReceiver(
                nw.c_2(), IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
            )
        }

        if (applicationContext.resources.getBoolean(R.bool.defaultDeviceLanguage)) {
            val enums = PreferencesEnums.SAVED_LANGUAGE
            val sharedPreferences = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
            val savedLocale = sharedPreferences.getString(enums.key, "") ?: ""
            // The device language is adopted only when no language has been saved yet.
            if (savedLocale.isEmpty()) {
                val languages =
                    applicationContext.resources.getString(R.string.defaultDeviceLanguageCountryList)
                val language = Locale.getDefault().language
                // The test is a case-insensitive substring match on the raw list string, not a
                // lookup of separate entries.
                if (languages.contains(language, true)) {
                    val locale = Locale.getDefault()
                    ac.a_2.Q.x(enums.key, locale.language)
                    val configuration = Configuration(applicationContext.resources.configuration)
                    ServicesModel.instance().setLocale(locale)
                    configuration.setLocale(locale)
                    applicationContext.createConfigurationContext(configuration)
                }

            }

        }

        val sharedPreferences = ServicesModel.instance().appContext
            .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        // When nothing is saved, an empty string is passed on.
        val language = sharedPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""
        LocaleHelper.updateLocale(this, language)

        Utilities.jwtToken = PrefsReader.getString(UserKeys.JWT_TOKEN.key)

        LocaleHelper.setup(this)

        // Image pipeline and drawee setup
        val configBuilder = db.h_2.b_2(applicationContext)
        configBuilder.b = true
        val fconfig = db.h_2(configBuilder)
        mb.b_2.b()
        // A repeated setup logs a warning instead of failing, and the flag stays true.
        if (la.b_2.b) {
            rf.e_2.r(
                la.b_2::class.java,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
            )
        } else {
            la.b_2.b = true
        }
        y2.u_2.c = true
        val nativeLoaderReady = synchronized(ac.a_2::class.java) { ac.a_2.a != null }
        // Every reflection failure gets the same fallback, and the finally call runs on both
        // paths.
        if (!nativeLoaderReady) {
            mb.b_2.b()
            try {
                NativeCodeInitializer::class.java.getMethod("init", Context::class.java)
                    .invoke(null, this)
            } catch (e: ClassNotFoundException) {
                ac.a_2.q(rf.e_2())
            } catch (e: IllegalAccessException) {
                ac.a_2.q(rf.e_2())
            } catch (e: InvocationTargetException) {
                ac.a_2.q(rf.e_2())
            } catch (e: NoSuchMethodException) {
                ac.a_2.q(rf.e_2())
            } finally {
                mb.b_2.b()
            }
        }
        db.k_2.j(fconfig)
        mb.b_2.b()
        val controllerBuilderSupplier = la.e_2(applicationContext)
        // The same supplier instance is shared by both static fields.
        la.b_2.a = controllerBuilderSupplier
        SimpleDraweeView.h = controllerBuilderSupplier
        mb.b_2.b()
        mb.b_2.b()

        Places.initialize(applicationContext, getString(R.string.GOOGLE_GEO_API_KEY))

        servicesModel.singleStore = resources.getBoolean(R.bool.singleStore)
        servicesModel.isShowNavBar = resources.getBoolean(R.bool.showNavBar)
        servicesModel.isCheckOrdersLimit = resources.getBoolean(R.bool.showCalendarView)

        try {
            // Any exception here is dropped silently.
            Branch.g(this)
        } catch (e: Exception) { /* no-op */
        }

        // One try covers all four calls, so a throw from an earlier call skips the later ones.
        try {
            Segment.initialize(applicationContext, this)
            OneSignal.C(this)
            OneSignal.U(applicationContext.getString(R.string.ONESIGNAL_APP_ID))
            OneSignal.Z(false)
        } catch (e: Exception) { /*no-op*/
        }

        // Unlike the calls above, this one has no guard, so an exception here ends onCreate.
        Freshchat.getInstance(this).setWebviewListener(webViewListener)

    }

    final override fun onLowMemory() {
        super.onLowMemory()
        val forest = fz.a_2.a
        forest.l("MarketplaceApplication")
        forest.a("OnLowMemory")
    }

    final override fun onTerminate() {
        super.onTerminate()
        val forest = fz.a_2.a
        forest.l("MarketplaceApplication")
        forest.a("onTerminate")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
