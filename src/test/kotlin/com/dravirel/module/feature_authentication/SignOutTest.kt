/*
 * Checks the two ways an account ends: a log-out from the profile, and a credibility check after
 * the server has ended every session. Each test signs in through MainScreenTest's helpers. It then
 * checks the login flag, that the stored token is empty and that AuthActivity is the next started
 * activity.
 */
package com.dravirel.module.feature_authentication

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.signInByPhone
import com.dravirel.module.splash
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.dravirel.module.idle
import com.dravirel.module.ui.model.EventManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

/** Leaving the account: from the profile, and when the server no longer knows the session. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : MainScreenTest() {
    @Test
    fun logOutFromTheProfileReturnsToTheStart() {
        signIn()
        press(main.findViewById(R.id.profileButton))
        // Sara's invite link, once loaded, goes with her account.
        tap(main.window.decorView, "Refer a friend")
        // The referral dialog is closed so that the following taps reach the main window.
        dialog().dismiss()
        tap(main.window.decorView, "Log out")
        tap(dialog().window!!.decorView, "Yes")
        assertFalse(Utilities.isLoggedIn())
        // The referral link loaded above must be cleared along with the account.
        assertNull(ServicesModel.instance().referralLink)
        assertEquals("", AppPreferences.getString(UserKeys.JWT_TOKEN.key))
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aSessionTheServerEndedSignsOutAtItsNextCheck() {
        val auth = splash(backend)
        signInByPhone(auth, backend, "+971501234567")
        // Reading the next started activity takes the one the phone sign-in started off the queue,
        // so the check below sees only the one started after sign-out.
        shadowOf(auth).nextStartedActivity
        // With every session ended on the server, the credibility check posted below is expected
        // to sign the user out.
        backend.endSessions()
        // The account's credibility is checked again, as after an account confirmation.
        EventManager.getInstance().checkCredibility(false)
        idle()
        assertFalse(Utilities.isLoggedIn())
        assertEquals("", AppPreferences.getString(UserKeys.JWT_TOKEN.key))
        assertEquals(AuthActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
