package com.dravirel.module.presentation.buisness

import android.view.View
import android.widget.EditText
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.presentation.home.MainScreenTest
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A business skipped at sign-up is given later from settings (edit mode); in a class of its own, as the business kept stays for the JVM's next test. */
@RunWith(RobolectricTestRunner::class)
class BusinessSettingsTest : MainScreenTest() {
    @Test
    fun aBusinessSkippedIsGivenFromSettings() {
        signUp("+971509999999")
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "Settings")
        tap(main.window.decorView, "Business information")
        assertFalse(main.findViewById<View>(R.id.skipForNowButton).isShown)
        main.findViewById<EditText>(R.id.businessIdText).setText("TRN-777")
        main.findViewById<EditText>(R.id.businessNameText).setText("Corner Cafe")
        tap(main.window.decorView, "Confirm")
        assertEquals("Corner Cafe", BusinessInfo.businessName)
    }
}
