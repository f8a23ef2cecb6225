package com.dravirel.module.presentation.order

import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.ixvadex.barista.R
import java.net.ServerSocket
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.dravirel.module.idle
import com.dravirel.module.ui.model.ServicesModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.leinardi.android.speeddial.SpeedDialView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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

    /** The order just placed heads the profile's order history, above Sara's earlier one. */
    @Test
    fun theHistoryListsTheOrdersPlaced() {
        placeOrder()
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "Order history")
        assertEquals(R.id.pastOrdersFragment, main.navController.currentDestination!!.id)
        val today = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(Date())
        assertEquals(listOf("Order history", "Green Grocer", today, "AED 16.00", "Green Grocer", "Dec 1, 2026", "AED 23.00"), screen())
    }

    /** Opens the newest of Sara's recent orders, the one just placed, delivered or else [pickedUp] in store. */
    private fun openPlacedOrder(pickedUp: Boolean = false): String {
        if (pickedUp) {
            checkOutTwoApples()
            press(main.findViewById(R.id.switchStorePickup))
            choose(R.id.paymentBar, "Card on delivery")
            press(main.findViewById(R.id.confirmButton))
        } else placeOrder()
        press(main.findViewById(R.id.searchButton))
        tap(main.window.decorView, "1002")
        return ServicesModel.instance().activeOrder!!.uid
    }

    /** The server moves the order on [steps] steps, and the screen asks for it again as it does every 30 seconds. */
    private fun advance(uid: String, steps: Int) {
        repeat(steps) { backend.advance(uid) }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        idle()
    }

    /** The order just placed is an active one, which the orders tab counts on its badge. */
    @Test
    fun anOrderPlacedIsCountedOnTheOrdersTab() {
        placeOrder()
        val badge = main.findViewById<TextView>(R.id.ordersNotifications)
        assertTrue(badge.isShown)
        assertEquals("1", badge.text.toString())
    }

    /**
     * The order's details show its steps; as the server confirms it and its driver picks
     * it up, the screen shows the driver, whose marker joins the order's on the map, also full screen.
     */
    @Test
    fun theDetailsFollowTheOrderAndItsDriver() {
        val uid = openPlacedOrder()
        assertEquals(R.id.orderDetailsFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Green Grocer", "Order placed", "Cancel order", "Apples", "AED 11.00", "Delivery fee", "AED 5.00", "Total", "AED 16.00")))
        assertEquals(1, map(R.id.dravirelMap).markers.size)
        // Asked for once as it opens and once as its status timer starts, not again until its period.
        assertEquals(2, backend.calls().count { it == "getOrderDetails/$uid" })
        advance(uid, 2)
        assertTrue(screen().containsAll(listOf("Picked up by the driver", "Ali Hassan")))
        assertFalse("Cancel order" in screen())
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        idle()
        assertTrue("workerLocation/$uid/w1" in backend.calls())
        assertEquals(2, map(R.id.dravirelMap).markers.size)
        press(main.findViewById(R.id.headerView))
        assertEquals(R.id.mapFragment, main.navController.currentDestination!!.id)
        assertEquals(2, map(R.id.dravirelMap).markers.size)
    }

    /** Asked to, and given a reason, the server cancels the order, which its details then show. */
    @Test
    fun anOrderIsCancelledWithAReason() {
        val uid = openPlacedOrder()
        tap(main.window.decorView, "Cancel order")
        tap(dialog().window!!.decorView, "Confirm")
        val reasonDialog = dialog()
        reasonDialog.findViewById<EditText>(R.id.reasonText).setText("Ordered by mistake")
        press(reasonDialog.findViewById(R.id.confirmButton))
        assertTrue("cancelOrder/$uid" in backend.calls())
        assertTrue(screen().containsAll(listOf("Order placed", "Ordered by mistake")))
        assertFalse(screen().any { it == "Cancel order" || it == "Confirmed by the store" })
    }

    /** A finished order is ordered again: its products go back into the basket of its store. */
    @Test
    fun aFinishedOrderIsRepeated() {
        val uid = openPlacedOrder()
        assertFalse("Reorder" in screen())
        advance(uid, 3)
        tap(main.window.decorView, "Reorder")
        assertTrue("products/customizations/validate/ids" in backend.calls())
        assertEquals(R.id.basketFragment, main.navController.currentDestination!!.id)
        assertEquals(listOf("Apples" to 2), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
    }

    /** A product no longer sold: Sara's earlier order repeats without its cherries, sold out since, which the app names. */
    @Test
    fun aRepeatLeavesOutWhatIsNoLongerSold() {
        signInAtHome()
        press(main.findViewById(R.id.searchButton))
        tap(main.window.decorView, "Reorder")
        val notSold = dialog().window!!.decorView
        assertTrue(texts(notSold).containsAll(listOf("Items not available in store", "Cherries")))
        tap(notSold, "Cherries")
        assertEquals(R.id.basketFragment, main.navController.currentDestination!!.id)
        assertEquals(listOf("Apples" to 2), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
    }

    /**
     * From the order's contact menu Sara calls support, writes on WhatsApp or by email, and
     * once a driver has the order, calls the driver.
     */
    @Test
    fun theSupportAndTheDriverAreContactedAboutAnOrder() {
        val uid = openPlacedOrder()
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val speedDial = main.findViewById<SpeedDialView>(R.id.speedDial)
        val contact = { action: String ->
            speedDial.open()
            tap(speedDial, action)
            shadowOf(main).nextStartedActivity
        }
        speedDial.open()
        assertFalse("Call driver" in texts(speedDial))
        tap(speedDial, "Call support")
        tap(dialog().window!!.decorView, "+971400000000")
        assertEquals("tel:+971400000000", shadowOf(main).nextStartedActivity.dataString)
        assertEquals("https://wa.me/+971400000000", contact("WhatsApp").dataString)
        val email = contact("Email").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support@marketplace.invalid"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        advance(uid, 2)
        assertEquals("tel:+971500000001", contact("Call driver").dataString)
    }

    /** An order collected in store shows where the store is, and its directions open that place in a maps app. */
    @Test
    fun directionsLeadToThePickupStore() {
        openPlacedOrder(pickedUp = true)
        assertTrue(screen().containsAll(listOf("Store location", "Downtown, Dubai")))
        tap(main.window.decorView, "Directions")
        assertEquals("geo:25.2,55.3?q=25.2,55.3&z=30", shadowOf(main).nextStartedActivity.dataString)
    }
}
