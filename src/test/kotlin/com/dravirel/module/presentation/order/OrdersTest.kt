package com.dravirel.module.presentation.order

import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.ixvadex.barista.R
import java.net.ServerSocket
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Orders (area A09) that Sara places through the app, from the profile, home and their details. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : StoreScreenTest() {
    /** The app's basket checks keep their first server's address, so every test here finds the server there. */
    override fun port() = PORT

    companion object {
        private val PORT = ServerSocket(0).use { it.localPort }
    }

    /** J46: the order just placed heads the profile's order history, above Sara's earlier one. */
    @Test
    fun theHistoryListsTheOrdersPlaced() {
        placeOrder()
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "Order history")
        assertEquals(R.id.pastOrdersFragment, main.navController.currentDestination!!.id)
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(Date())
        assertEquals(listOf("Green Grocer", today, "AED 16.00", "Green Grocer", "Dec 1, 2026", "AED 12.50"), screen())
    }
}
