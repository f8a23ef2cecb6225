package com.dravirel.module.activities

import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Payments (area A07) as the seeded account, whose saved card is Sara's Visa. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest : MainScreenTest() {
    /** The profile's payments list the saved card; removing it asks first, the server forgets it, and the emptied list closes. */
    @Test
    fun aSavedCardIsListedAndRemoved() {
        signIn()
        press(main.findViewById(R.id.profileButton))
        press(main.findViewById(R.id.paymentsLayout))
        assertEquals(R.id.paymentListFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("4111 **** **** 1111", "12/28")))
        tap(main.window.decorView, "4111 **** **** 1111")
        tap(dialog().window!!.decorView, "Yes, delete it")
        assertTrue("deleteCreditCard/c1" in backend.calls())
        assertEquals(R.id.profileFragment, main.navController.currentDestination!!.id)
    }
}
