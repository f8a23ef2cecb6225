package com.dravirel.module.presentation.buisness

import android.widget.EditText
import com.dravirel.module.MainActivity
import com.dravirel.module.await
import com.dravirel.module.press
import com.dravirel.module.signInByPhone
import com.dravirel.module.splash
import com.dravirel.module.tap
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.presentation.home.MainScreenTest
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new account is asked for its business at sign-up: given, it is kept; skipped, the app goes on. */
@RunWith(RobolectricTestRunner::class)
class BusinessInformationTest : MainScreenTest() {
    private val uid = "u971509999999"

    private fun signUp() = splash(backend).also { signInByPhone(it, backend, "+971509999999") }

    @Test
    fun theBusinessGivenAtSignUpIsKeptAndTheMainScreenOpens() {
        val auth = signUp()
        val form = dialog().window!!.decorView
        form.findViewById<EditText>(R.id.businessIdText).setText("TRN-555")
        form.findViewById<EditText>(R.id.businessNameText).setText("Corner Cafe")
        // The terms must be accepted first.
        tap(form, "Confirm")
        assertEquals("Must accept terms", ShadowToast.getTextOfLatestToast())
        assertEquals(1, backend.calls().count { it == "businessInfo/$uid" })
        press(form.findViewById(R.id.checkBoxAgreement))
        tap(form, "Confirm")
        // The main screen opens once the server has kept the business.
        await { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(2, backend.calls().count { it == "businessInfo/$uid" })
        // What the server kept comes back and is stored.
        assertEquals("Corner Cafe", BusinessInfo.businessName)
        assertEquals("TRN-555", BusinessInfo.businessId)
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun skippingGoesOnToTheMainScreen() {
        val auth = signUp()
        tap(dialog().window!!.decorView, "Skip")
        assertEquals(1, backend.calls().count { it == "businessInfo/$uid" })
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
