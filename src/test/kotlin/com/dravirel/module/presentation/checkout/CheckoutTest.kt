package com.dravirel.module.presentation.checkout

import android.view.View
import com.dravirel.module.idle
import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checkout (area A06) as the seeded account, from a store through the basket. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : StoreScreenTest() {
    /** Two apples in the basket from Green Grocer's page and list, and the basket's checkout. */
    private fun checkOutTwoApples() {
        signIn()
        press(main.findViewById(R.id.changeLocationLayout))
        tap(dialog().window!!.decorView, "Home")
        tap(main.window.decorView, "Green Grocer")
        openProduct("Apples")
        tap(main.window.decorView, "Add to basket")
        main.navController.navigateUp()
        idle()
        press(cellOf("Apples").findViewById(R.id.plusHitArea))
        press(main.findViewById<View>(R.id.navigationBar).findViewById(R.id.cart))
        press(main.findViewById(R.id.bottomBar))
    }

    /**
     * J35 and J40: delivered to a saved address and paid in cash; the summary and the amount due are
     * the server's (two apples at 5.50 and the store's delivery of 5.00), and the order is placed.
     */
    @Test
    fun twoProductsAreCheckedOutToASavedAddressAndOrdered() {
        checkOutTwoApples()
        assertEquals(R.id.checkoutFragment, main.navController.currentDestination!!.id)
        press(main.findViewById(R.id.addressBar))
        tap(dialog().window!!.decorView, "Home")
        press(main.findViewById(R.id.paymentBar))
        tap(dialog().window!!.decorView, "Cash on delivery")
        val summary = screen().let { it.subList(it.indexOf("Order summary") + 1, it.indexOf("Add promo code")) }
        assertEquals(listOf("2", "Apples", "11.00", "Sub total", "AED 11.00", "Delivery", "AED 5.00", "Total", "AED 16.00"), summary)
        assertTrue(screen().containsAll(listOf("Home", "Cash on delivery", "2 Items", "AED 16.00")))
        press(main.findViewById(R.id.confirmButton))
        assertTrue("placeOrderNew" in backend.calls())
        assertTrue(ServicesModel.instance().cart.isEmpty())
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        assertFalse(main.findViewById<View>(R.id.navigationBar).findViewById<View>(R.id.totalItems).isShown)
    }
}
