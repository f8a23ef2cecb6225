package com.dravirel.module.feature_authentication.phone_auth

import android.os.Looper
import backend.BackendServer
import com.dravirel.module.MainActivity
import com.dravirel.module.enterCode
import com.dravirel.module.enterPhone
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment
import com.dravirel.module.screenOf
import com.dravirel.module.signInByPhone
import com.dravirel.module.splash
import com.dravirel.module.texts
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.UserKeys
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences

/** Signing in with the code the backend replacement sends to the phone, from the splash's sign-in choice. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {
    private var backend = BackendServer(Paths.get("stubs/backend/seed.json"))
    private val phone = "+971501234567"

    @After
    fun stop() = backend.stop()

    @Test
    fun theCodeSentToThePhoneSignsInAndOpensTheMainScreen() {
        // What the screens throw uncaught (on a device, the end of the app) is kept here.
        val uncaught = ArrayList<Throwable>()
        val main = Looper.getMainLooper().thread.apply { setUncaughtExceptionHandler { _, e -> uncaught.add(e) } }
        val auth = splash(backend)
        signInByPhone(auth, backend, phone)
        main.uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), uncaught)
        assertTrue(Utilities.isLoggedIn())
        assertEquals(Utilities.jwtToken, AppPreferences.getString(UserKeys.JWT_TOKEN.key))
        // The session check carried the new token, so the server knew the user and the main screen opens.
        assertEquals(listOf("generatePhoneOtp", "verifyPhoneOtp", "activateUser", "checkCredibility"), backend.calls().takeLast(4))
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongCodeIsRefusedAndSignsNoOneIn() {
        val auth = splash(backend)
        enterPhone(auth, phone)
        val wrong = backend.codeSentTo(phone)!!.map { (('0' + (it - '0' + 1) % 10)) }.joinToString("")
        enterCode(auth, wrong)
        assertTrue("The code is not right." in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertTrue(screenOf(auth) is PhoneOtpFragment)
        assertFalse(Utilities.isLoggedIn())
        assertFalse("activateUser" in backend.calls())
        assertNull(shadowOf(auth).nextStartedActivity)
    }

    @Test
    fun whenFirebaseCannotSendACodeTheServersCodeSignsIn() {
        // The market lets Firebase send the code; its sign-in service is out of reach here.
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, Files.readString(Paths.get("stubs/backend/seed.json"))
            .replace("\"loginForceSmsGateway\": {\"value\": true}", "\"loginForceSmsGateway\": {\"value\": false}"))
        backend = BackendServer(seed)
        val auth = splash(backend)
        signInByPhone(auth, backend, phone)
        assertTrue(Utilities.isLoggedIn())
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
