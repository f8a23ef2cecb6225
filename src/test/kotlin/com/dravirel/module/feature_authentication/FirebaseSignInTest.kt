package com.dravirel.module.feature_authentication

import android.content.Intent
import android.net.Uri
import com.dravirel.module.MainActivity
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment
import com.dravirel.module.idle
import com.dravirel.module.mainFrom
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.screenOf
import com.dravirel.module.splash
import com.dravirel.module.tap
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.firebase.ui.auth.SignInActivity
import com.google.firebase.auth.FirebaseAuth
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

/** Signing in with Google, Facebook and an email link, from the login screen, through the sign-in stand-ins. */
@RunWith(RobolectricTestRunner::class)
class FirebaseSignInTest : MainScreenTest() {
    /** The login screen, from the app's start. */
    private fun login() = splash(backend).also { press(it.findViewById(R.id.loginButton)) }

    /** Taps [button] and, on the sign-in screen it opens, continues as [name] with [email]; Back when no name is given. */
    private fun signInWith(auth: AuthActivity, button: Int, provider: String, email: String = "", name: String? = null) {
        press(auth.findViewById(button))
        val request = shadowOf(auth).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SignInActivity::class.java, Intent(request.intent)).setup().get()
        if (name == null) screen.onBackPressed() else {
            screen.email.setText(email)
            screen.name.setText(name)
            tap(screen.window.decorView, "Continue with $provider")
        }
        shadowOf(auth).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** Past the new account's business question to the main screen's profile, whose texts it gives. */
    private fun profile(auth: AuthActivity): List<String> {
        tap(dialog().window!!.decorView, "Skip")
        controller = mainFrom(auth)
        press(main.findViewById(R.id.profileButton))
        return screen()
    }

    /** Asks on the app's email screen for a sign-in link to [email]. */
    private fun sendLink(auth: AuthActivity, email: String) {
        press(auth.findViewById(R.id.emailBtn))
        (screenOf(auth) as EmailFragment).binding.apply {
            // The field has the focus, as a tap on it gives (Robolectric's activity keeps its own).
            shadowOf(auth).setCurrentFocus(emialTie)
            emialTie.setText(email)
            press(sendEmailBtn)
        }
    }

    /** Opens [link] from the mail, as the launcher's activity. */
    private fun open(link: String) = Robolectric.buildActivity(AuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get().also { idle() }

    @Test
    fun googleSignsInTheAccountGiven() {
        val auth = login()
        signInWith(auth, R.id.googleBtn, "Google", "lina@example.com", "Lina Haddad")
        assertTrue("Lina Haddad" in profile(auth))
        assertEquals("google.com", AppPreferences.getString(UserKeys.AUTH_PROVIDER.key))
        assertEquals("lina@example.com", AppPreferences.getString(UserKeys.EMAIL.key))
    }

    @Test
    fun facebookSignsInAndBackLeavesTheUserOnTheLoginScreen() {
        val auth = login()
        signInWith(auth, R.id.facebookBtn, "Facebook")
        assertTrue(screenOf(auth) is LoginFragment)
        assertFalse(Utilities.isLoggedIn())
        signInWith(auth, R.id.facebookBtn, "Facebook", "omar@example.com", "Omar Saleh")
        assertTrue("Omar Saleh" in profile(auth))
        assertEquals("facebook.com", AppPreferences.getString(UserKeys.AUTH_PROVIDER.key))
    }

    @Test
    fun anEmailLinkSentAndOpenedSignsIn() {
        sendLink(login(), "lina@example.com")
        val opened = open(FirebaseAuth.getInstance().linkSentTo("lina@example.com")!!)
        assertTrue(Utilities.isLoggedIn())
        assertEquals("lina@example.com", AppPreferences.getString(UserKeys.EMAIL.key))
        assertEquals(MainActivity::class.java.name, shadowOf(opened).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLinkSentToAnotherEmailDoesNotSignIn() {
        val auth = login()
        sendLink(auth, "lina@example.com")
        val linasLink = FirebaseAuth.getInstance().linkSentTo("lina@example.com")!!
        press((screenOf(auth) as EmailFragment).binding.cancelImg)
        sendLink(auth, "omar@example.com")
        val opened = open(linasLink)
        assertFalse(Utilities.isLoggedIn())
        assertFalse("activateUser" in backend.calls())
        assertNull(shadowOf(opened).nextStartedActivity)
    }
}
