/*
 * Robolectric tests of the application's start-up language handling and flags, read from the
 * version preferences file rather than AppPreferences' main one. Robolectric creates the
 * application before each test, so the first and third tests check what that start saved. The
 * second saves a language and runs onCreate again to see it applied to the default locale and the
 * resources.
 */
package com.dravirel.module

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MarketplaceApplicationTest {

    private val app = ApplicationProvider.getApplicationContext<MarketplaceApplication>()
    private val prefs = app.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)

    @Test
    fun startAdoptsTheDeviceLanguageAndReadsTheFlags() {
        // The default test locale is English, which start-up saves as the chosen language.
        assertEquals("en", prefs.getString(PreferencesEnums.SAVED_LANGUAGE.key, null))
        val model = ServicesModel.instance()
        assertEquals("en", model.defaultLocale.language)
        assertFalse(model.singleStore)
        assertTrue(model.isShowNavBar)
        assertTrue(model.isCheckOrdersLimit)
    }

    @Test
    fun savedLanguageIsKeptAndApplied() {
        prefs.edit().putString(PreferencesEnums.SAVED_LANGUAGE.key, "ar").commit()
        app.onCreate()
        assertEquals("ar", prefs.getString(PreferencesEnums.SAVED_LANGUAGE.key, null))
        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", app.resources.configuration.locales[0].language)
    }

    @Test
    @Config(qualifiers = "fr")
    fun deviceLanguageOutsideTheListIsNotSaved() {
        assertEquals("fr", Locale.getDefault().language)
        // A French device locale stays the default, but no language is saved; the read uses an
        // empty default.
        assertEquals("", prefs.getString(PreferencesEnums.SAVED_LANGUAGE.key, ""))
    }
}
