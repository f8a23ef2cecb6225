package com.dravirel.module.presentation.wallet

import android.widget.EditText
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sara's wallet (area A14): AED 5.00 in the seed, and the seed's voucher GIFT20 worth AED 20.00. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : MainScreenTest() {
    @Before
    fun openWallet() {
        signIn()
        press(main.findViewById(R.id.favoritesButton))
    }

    /** The code typed in the wallet's redeem popup and confirmed; the server's refusal, if any, as the toast tells it. */
    private fun redeem(code: String): String? {
        ShadowToast.reset()
        tap(main.window.decorView, "Add promo code")
        val popup = dialog().window!!.decorView
        popup.findViewById<EditText>(R.id.promoCodeText).setText(code)
        press(popup.findViewById(R.id.confirmButton))
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** The balance as the wallet tab shows it. */
    private fun balance() = screen().let { it.subList(it.indexOf("Total") + 1, it.indexOf("Invite friends")) }

    /** The balance shows in the wallet tab, in home's header and in the profile. */
    @Test
    fun theBalanceShowsInTheTabTheHomeHeaderAndTheProfile() {
        assertEquals(R.id.walletFragment, main.navController.currentDestination!!.id)
        assertEquals(listOf("5.00", "AED"), balance())
        press(main.findViewById(R.id.homeButton))
        assertTrue(screen().containsAll(listOf("Wallet", "AED 5.00")))
        press(main.findViewById(R.id.profileButton))
        assertTrue("AED 5.00" in screen())
    }

    /** A voucher redeemed in the wallet raises the balance wherever it shows; the same code a second time is refused. */
    @Test
    fun aVoucherRaisesTheBalanceOnceOnly() {
        assertEquals(null, redeem("gift20"))
        assertTrue("Promo code redeemed\nAED 20.00 added to your wallet" in screen())
        assertEquals(listOf("25.00", "AED"), balance())
        assertEquals("The code GIFT20 has already been used.", redeem("GIFT20"))
        assertEquals(listOf("25.00", "AED"), balance())
        press(main.findViewById(R.id.homeButton))
        assertTrue("AED 25.00" in screen())
        press(main.findViewById(R.id.profileButton))
        assertTrue("AED 25.00" in screen())
    }

    /** An unknown code and an empty field are refused with why, and the balance stays. */
    @Test
    fun anUnknownCodeOrNoneIsRefused() {
        assertEquals("The code NOPE is not valid.", redeem("NOPE"))
        assertEquals("Enter a code.", redeem(""))
        assertEquals(listOf("5.00", "AED"), balance())
    }
}
