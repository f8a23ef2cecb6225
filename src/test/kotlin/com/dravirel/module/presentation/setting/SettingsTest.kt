package com.dravirel.module.presentation.setting

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.PrefEnvironment
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences

/** Settings (area A13), from Sara's profile. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : MainScreenTest() {
    /** The account's deletion goes through a client that keeps its first server's address, so every test here finds the server there. */
    override fun port() = PORT

    companion object {
        private val PORT = ServerSocket(0).use { it.localPort }
    }

    private fun openSettings() {
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "Settings")
        assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id)
    }

    private fun type(field: Int, text: String) = main.findViewById<EditText>(field).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    /** A new name and email are kept by the server: settings opened again, without the app's copy, shows them. */
    @Test
    fun theNameAndEmailEditedAreKeptByTheServer() {
        signIn()
        openSettings()
        type(R.id.nameField, "Sara Khan")
        type(R.id.emailField, "sara@example.com")
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        AppPreferences.put(UserKeys.NAME.key, "")
        AppPreferences.put(UserKeys.EMAIL.key, "")
        openSettings()
        assertEquals("Sara Khan", main.findViewById<EditText>(R.id.nameField).text.toString())
        assertEquals("sara@example.com", main.findViewById<EditText>(R.id.emailField).text.toString())
    }

    /** An email or a phone number that is not one is not sent, and the field shows the kept value again. */
    @Test
    fun anInvalidEmailOrPhoneIsNotSent() {
        signIn()
        openSettings()
        type(R.id.emailField, "sara@")
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast())
        type(R.id.phoneNumberField, "12")
        assertEquals("Invalid phone", ShadowToast.getTextOfLatestToast())
        assertFalse("updateUserDetails" in backend.calls())
    }

    /** Another country picked in settings becomes the app's operation, and the app starts again in it. */
    @Test
    fun anotherCountryRestartsTheAppInIt() {
        signIn()
        openSettings()
        tap(main.window.decorView, "Country: United Arab Emirates")
        tap(dialog().window!!.decorView, "Saudi Arabia")
        assertEquals("op-sa", AppPreferences.getString(PreferencesEnums.OPERATION_UID.key))
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Settings opens on its rows, not on a list of countries, and its Help row opens the onboarding's pages. */
    @Test
    fun helpOpensTheOnboardingPages() {
        signIn()
        openSettings()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        tap(main.window.decorView, "Help")
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The account deleted is gone from the server, and the app signs out. */
    @Test
    fun aDeletedAccountSignsOut() {
        signIn()
        openSettings()
        tap(main.window.decorView, "Delete account")
        tap(dialog().window!!.decorView, "Yes")
        assertTrue("deleteUser" in backend.calls())
        assertFalse(Utilities.isLoggedIn())
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** More than ten taps on a version label offer the next server environment; [expected] the one SWITCH keeps. */
    private fun switchEnvironment(offer: String, expected: EnvironmentType) {
        repeat(11) { press(main.findViewById(R.id.version)) }
        idle()
        assertTrue(offer in screen())
        tap(main.window.decorView, "SWITCH")
        assertEquals(expected.value, ServicesModel.instance().enviroment)
        assertEquals(expected.value, main.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
            .getInt(PrefEnvironment.ENVIRONMENT.value, -1))
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** From production, the settings' version label switches to staging and starts the app again. */
    @Test
    fun tapsOnTheVersionSwitchToStaging() {
        signIn()
        openSettings()
        switchEnvironment("Switch to Staging Environment?", EnvironmentType.STAGING)
        ServicesModel.instance().enviroment = EnvironmentType.PROD.value
    }

    /** From development the cycle goes back to production, here from the main screen's label, which shows off production. */
    @Test
    fun fromDevelopmentTheSwitchGoesBackToProduction() {
        ServicesModel.instance().enviroment = EnvironmentType.DEV.value
        signIn()
        switchEnvironment("Switch to Production Environment?", EnvironmentType.PROD)
    }
}
