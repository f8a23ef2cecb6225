package com.lannotix.fortpaymentsdk.presentation.stc

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.dravirel.module.idle
import com.dravirel.module.press
import com.ixvadex.barista.R
import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSource
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** STC Pay in the payment SDK's own screens, started as the SDK is asked to: StcActivity.start. */
@RunWith(RobolectricTestRunner::class)
class StcActivityTest {
    /** The SDK's STC screens for 25 SAR, for the number saved under [token] if one is given. */
    private fun stc(token: Any? = null): StcActivity {
        val merchant = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val request = FortRequest()
        request.requestMap = mapOf("amount" to 25, "currency" to "SAR", "language" to "en", "sdk_token" to "sdk1", "merchant_reference" to "m1") +
            (if (token != null) mapOf("token_name" to token) else emptyMap())
        StcActivity.start(merchant, "https://checkout.lannotix.com", request)
        val started = shadowOf(merchant).nextStartedActivityForResult
        assertEquals(StcActivity.STC_REQUEST_CODE, started.requestCode)
        return Robolectric.buildActivity(StcActivity::class.java, started.intent).setup().get().also { idle() }
    }

    private fun StcActivity.field(id: Int) = findViewById<EditText>(id)

    private fun paid(stc: StcActivity): SdkResponse {
        assertTrue(stc.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(stc).resultCode)
        return shadowOf(stc).resultIntent.getSerializableExtra("sdkResp") as SdkResponse
    }

    /** A Saudi mobile number gets a code, the code pays, and the payment goes back to the caller; the number paid with is offered again by its token. */
    @Test
    fun aPaymentIsMadeWithTheCodeSentToTheMobile() {
        val stc = stc()
        assertTrue(stc.findViewById<android.widget.TextView>(R.id.tvAmount).text.contains("25.00 SAR"))
        stc.field(R.id.etMobileNumber).setText("0551234567")
        press(stc.findViewById(R.id.btnContinue))
        stc.field(R.id.etOtp).setText(FortDataSource.otpSentTo("0551234567"))
        press(stc.findViewById(R.id.btnContinue))
        assertNotNull(paid(stc).responseMap["fort_id"])
        val again = stc(paid(stc).responseMap["token_name"])
        assertEquals("******4567", again.findViewById<android.widget.TextView>(R.id.tvMobileNumber).text.toString())
        press(again.findViewById(R.id.btnContinue))
        again.field(R.id.etOtp).setText(FortDataSource.otpSentTo("0551234567"))
        press(again.findViewById(R.id.btnContinue))
        assertNotNull(paid(again).responseMap["fort_id"])
    }

    /** A number that is not a Saudi mobile can't ask for a code, and a wrong code pays nothing. */
    @Test
    fun aWrongNumberOrCodeIsRefused() {
        val stc = stc()
        stc.field(R.id.etMobileNumber).setText("12345")
        idle()
        assertFalse(stc.findViewById<android.view.View>(R.id.btnContinue).isEnabled)
        stc.field(R.id.etMobileNumber).setText("0551234567")
        press(stc.findViewById(R.id.btnContinue))
        stc.field(R.id.etOtp).setText(if (FortDataSource.otpSentTo("0551234567") == "0000") "1111" else "0000")
        press(stc.findViewById(R.id.btnContinue))
        assertFalse(stc.isFinishing)
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast())
    }
}
