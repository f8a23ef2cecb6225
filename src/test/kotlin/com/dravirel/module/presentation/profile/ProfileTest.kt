package com.dravirel.module.presentation.profile

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.dialogShowing
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.utils.UserKeys
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.webkit.WebView
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import preferences.AppPreferences

/** Sara's profile hub (area A13). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : MainScreenTest() {
    @Before
    fun openProfile() {
        signIn()
        press(main.findViewById(R.id.profileButton))
    }

    /** The intent that a chooser started last offers. */
    private fun chosen() = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    /** Contact us calls support, writes on WhatsApp or by email. */
    @Test
    fun contactUsReachesSupport() {
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(main.window.decorView, "Contact us")
        val sheet = dialog().window!!.decorView
        tap(sheet, "WhatsApp")
        assertEquals("https://wa.me/+971400000000", chosen().dataString)
        tap(sheet, "Email")
        assertEquals(listOf("support@marketplace.invalid"), chosen().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        tap(sheet, "Call support")
        assertEquals("tel:+971400000000", shadowOf(main).nextStartedActivity.dataString)
    }

    /** Inviting a friend shares the link with Sara's referral code, as the server gives it. */
    @Test
    fun anInviteSharesTheReferralLink() {
        tap(main.window.decorView, "Refer a friend")
        val popup = dialog().window!!.decorView
        assertTrue("U971501234567" in texts(popup))
        tap(popup, "Share")
        val shared = chosen().getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.endsWith("https://marketplace.invalid/invite/U971501234567"))
    }

    /** Another language picked in the profile is kept, and the app starts again in it. */
    @Test
    fun anotherLanguageRestartsTheAppInIt() {
        tap(main.window.decorView, "Language")
        tap(dialog().window!!.decorView, "العربية")
        assertEquals("ar", UserInfo.language)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, restart.component!!.className)
        val restarted = Robolectric.buildActivity(AuthActivity::class.java, restart).setup().get()
        assertEquals("ar", restarted.resources.configuration.locales[0].language)
        // It speaks Arabic, right to left.
        assertTrue("لا بأس" in texts(dialogShowing("لا بأس")))
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.window.decorView.layoutDirection)
    }

    /** The hub shows Sara, her phone and her wallet, and its rows lead to her orders and her addresses. */
    @Test
    fun theHubShowsTheAccountAndLeadsToItsParts() {
        assertTrue(screen().containsAll(listOf("Sara Ahmed", "+971 50 123 4567", "Wallet", "AED 5.00")))
        tap(main.window.decorView, "Order history")
        assertEquals(R.id.pastOrdersFragment, main.navController.currentDestination!!.id)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        tap(main.window.decorView, "My addresses")
        assertEquals(R.id.myAddressFragment, main.navController.currentDestination!!.id)
    }

    /** A voucher typed in the profile's promo code row raises the wallet the profile shows. */
    @Test
    fun aVoucherRedeemedHereRaisesTheWalletShown() {
        tap(main.window.decorView, "Promo code")
        val input = dialog() as AlertDialog
        input.window!!.decorView.touchables.filterIsInstance<EditText>().single().setText("GIFT20")
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue("AED 25.00" in screen())
    }

    /** The FAQ and the policies open in the browser, privacy and terms at the operation's one page. */
    @Test
    fun theFaqAndPoliciesOpenInTheBrowser() {
        tap(main.window.decorView, "FAQ")
        assertEquals("https://marketplace.invalid/faq", shadowOf(main).nextStartedActivity.dataString)
        tap(main.window.decorView, "Privacy policy")
        assertEquals("https://marketplace.invalid/terms", shadowOf(main).nextStartedActivity.dataString)
        tap(main.window.decorView, "Terms and conditions")
        assertEquals("https://marketplace.invalid/terms", shadowOf(main).nextStartedActivity.dataString)
    }

    /** A profile page from the settings opens in the app's web view, signed in with the session's token. */
    @Test
    fun aProfilePageOpensInTheAppSignedIn() {
        tap(main.window.decorView, "Rewards")
        assertEquals(R.id.webViewBottomSheet, main.navController.currentDestination!!.id)
        val page = shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("https://marketplace.invalid/rewards?jwt=" + UserInfo.jwtToken, page)
    }

    /** A birthdate and a gender picked in the account information are kept by the server, and come back with the profile. */
    @Test
    fun theBirthdateAndGenderAreKeptByTheServer() {
        tap(main.window.decorView, "Account information")
        val sheet = dialog().window!!.decorView
        press(sheet.findViewById(R.id.birthdateField))
        (dialog() as DatePickerDialog).apply { updateDate(1990, 4, 12) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        press(sheet.findViewById(R.id.genderField))
        idle()
        ShadowAlertDialog.getLatestAlertDialog().listView.run { performItemClick(adapter.getView(1, null, this), 1, 1) }
        main.navController.navigateUp()
        idle()
        // As on another phone, the app's own copy is gone.
        AppPreferences.put(UserKeys.BIRTHDATE.key, "")
        AppPreferences.put(UserKeys.GENDER.key, "")
        tap(main.window.decorView, "Account information")
        val again = dialog().window!!.decorView
        assertEquals("12-5-1990", again.findViewById<TextView>(R.id.birthdateField).text.toString())
        assertEquals("Female", again.findViewById<TextView>(R.id.genderField).text.toString())
        // The picker stays open through a rotation.
        press(again.findViewById(R.id.birthdateField))
        controller.recreate()
        idle()
        assertTrue(dialog() is DatePickerDialog)
    }
}
