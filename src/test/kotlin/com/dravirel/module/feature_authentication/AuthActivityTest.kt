/*
 * Drives AuthActivity from launch through its splash dialogs against a BackendServer. The start
 * helper serves a seed, points preferences at the server and grants location and notification
 * permissions. It can stop the server before launch, then builds the activity and taps past the
 * first dialog. The tests then answer the country and language dialogs, each time reading the
 * latest dialog. Checks read preferences, ServicesModel, the nav host's current destination and
 * the next started activity. The update cases serve an edited copy of the seed and post a
 * credibility check through EventManager.
 */
package com.dravirel.module.feature_authentication

import android.Manifest
import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.dravirel.module.MainActivity
import com.dravirel.module.idle
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences

/** From the launcher: AuthActivity's splash against the backend replacement, as a new user goes through it. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    private var backend: BackendServer? = null
    private lateinit var controller: ActivityController<AuthActivity>

    /**
     * With serverUp false, the server is stopped after its address is stored but before the
     * activity is built, so the splash starts against an address where nothing answers.
     */
    private fun start(seed: Path = Paths.get("stubs/backend/seed.json"), serverUp: Boolean = true) {
        backend = BackendServer(seed)
        AppPreferences.put(PreferencesEnums.LOCALURL.key, backend!!.start())
        AppPreferences.put(PreferencesEnums.LOCAL.key, true)
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        if (!serverUp) backend!!.stop()
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        idle()
        // This host counts as a rooted device or emulator: carry on past the warning.
        click(dialog(), "Never mind")
    }

    @After
    fun stop() {
        backend?.stop()
    }

    /**
     * Fails the test at once if the latest dialog is already closed, rather than tapping a stale
     * window.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun click(dialog: Dialog, text: String) = tap(dialog.window!!.decorView, text)

    /**
     * The current destination is read from the NavHostFragment held in nav_host_fragment.
     */
    private fun navController() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun destination() = navController().currentDestination!!.id

    @Test
    fun splashReachesTheLoginScreenWithTheServersSettings() {
        start()
        // As on a new install, notifications are not allowed yet.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The notification permission that start granted was denied just above, so the request
        // read below comes from the splash itself.
        click(dialog(), "Saudi Arabia")
        click(dialog(), "English")
        assertEquals(listOf("ar", "en"), ServicesModel.instance().languages)
        // It is asked whether the app may post notifications.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(controller.get()).lastRequestedPermission!!.requestedPermissions)
        controller.get().findViewById<View>(R.id.loginButton).performClick()
        idle()
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun theCountryPickedIsSavedAsTheOperation() {
        start()
        // The list is read in display order, so the order of the two countries matters, not only
        // their presence.
        assertEquals(listOf("United Arab Emirates", "Saudi Arabia"), texts(dialog().findViewById(R.id.list)))
        click(dialog(), "Saudi Arabia")
        // Picking Saudi Arabia already stores operation op-sa and tenant t1, before any language
        // is chosen.
        assertEquals("op-sa", AppPreferences.getString(PreferencesEnums.OPERATION_UID.key))
        assertEquals("t1", AppPreferences.getString(PreferencesEnums.TENANT_UID.key))
    }

    @Test
    fun theLanguagePickedIsAppliedAndTheAppStartsAgainInIt() {
        start()
        click(dialog(), "Saudi Arabia")
        click(dialog(), "العربية")
        assertEquals("ar", AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key))
        assertEquals("ar", ServicesModel.instance().defaultLocale.language)
        // Choosing Arabic ends with MainActivity as the next started activity, read from the
        // AuthActivity shadow.
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServerMinimumAboveTheAppsVersionBlocksWithTheUpdateDialog() {
        val seed = Files.createTempFile("seed", ".json")
        // Both codes rise to 2 in a temporary copy. The replaced literal must match the seed's
        // text exactly, or the seed is served unchanged.
        Files.writeString(seed, Files.readString(Paths.get("stubs/backend/seed.json"))
            .replace("\"latestVersionCode\": 1, \"minimumVersionCode\": 1", "\"latestVersionCode\": 2, \"minimumVersionCode\": 2"))
        start(seed)
        click(dialog(), "Saudi Arabia")
        click(dialog(), "English")
        // What the sign-in screens post once the user is in.
        EventManager.getInstance().checkCredibility(true)
        // idle() runs the posted check, so the update dialog exists before dialog() reads it.
        idle()
        val update = dialog()
        assertTrue(texts(update.window!!.decorView).containsAll(listOf("Update available", "A new version of the app is ready in the store.")))
        // A hidden cancel button and no started activity show that the update blocks the way on.
        assertEquals(View.GONE, update.findViewById<View>(R.id.cancelButton).visibility)
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun anOptionalUpdateCanBeDismissedAndTheAppGoesOn() {
        val seed = Files.createTempFile("seed", ".json")
        // Only the latest code rises here, so the minimum stays as the seed has it and the dialog
        // keeps its cancel button.
        Files.writeString(seed, Files.readString(Paths.get("stubs/backend/seed.json"))
            .replace("\"latestVersionCode\": 1", "\"latestVersionCode\": 2")
            // Checkout does not ask for the details here, so a guest confirms a phone number first.
            .replace("\"showUserInfoOnCheckout\": true", "\"showUserInfoOnCheckout\": false"))
        start(seed)
        click(dialog(), "Saudi Arabia")
        click(dialog(), "English")
        EventManager.getInstance().checkCredibility(true)
        idle()
        val update = dialog()
        val visited = ArrayList<Int>()
        // The listener is added before the cancel tap, so it records every destination reached
        // afterwards, even one that is left again at once.
        navController().addOnDestinationChangedListener { _, destination, _ -> visited.add(destination.id) }
        click(update, controller.get().getString(R.string.cancel))
        assertTrue(!update.isShowing)
        // A guest goes on to confirm a phone number (with none known, it comes back).
        assertTrue(visited.contains(R.id.phoneOtpFragment))
    }

    @Test
    fun withTheServerUnreachableTheSplashAsksNoCountryAndGoesOnToTheLanguages() {
        start(serverUp = false)
        // With the server stopped, the first dialog after the warning offers only languages, and
        // no operation is stored.
        assertEquals(setOf("Select your language", "English", "العربية"), texts(dialog().window!!.decorView).toSet())
        assertEquals("", AppPreferences.getString(PreferencesEnums.OPERATION_UID.key))
        assertEquals(R.id.splashFragment, destination())
    }
}
