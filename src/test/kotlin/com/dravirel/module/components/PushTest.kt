package com.dravirel.module.components

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.dravirel.module.MainActivity
import com.dravirel.module.idle
import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.ui.model.ServicesModel
import com.google.firebase.messaging.RemoteMessage
import com.ixvadex.barista.R
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages (area A18) as Firebase Messaging hands them to the app's service, and their taps. */
@RunWith(RobolectricTestRunner::class)
class PushTest : StoreScreenTest() {
    /** The app's basket checks keep their first server's address, so every test here finds the server there. */
    override fun port() = PORT

    companion object {
        private val PORT = ServerSocket(0).use { it.localPort }
    }

    private fun deliver(vararg data: Pair<String, String>) {
        Robolectric.buildService(MyFcmListenerService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m1").setData(mapOf(*data)).build())
        idle()
    }

    private fun notifications() = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun Notification.text() = extras.getString(Notification.EXTRA_TEXT)

    /** An order's new status is told; the tap opens the order's details, which show it. */
    @Test
    fun anOrderMessageOpensTheOrderWithItsNewStatus() {
        placeOrder()
        press(main.findViewById(R.id.searchButton))
        tap(main.window.decorView, "1002")
        val uid = ServicesModel.instance().activeOrder!!.uid
        press(main.findViewById(R.id.homeButton))
        repeat(2) { backend.advance(uid) }
        deliver("type" to "20", "data" to uid, "title" to "Green Grocer", "message" to "Your order is on its way")
        val notification = notifications().single()
        assertEquals("Your order is on its way", notification.text())
        notification.contentIntent.send()
        idle()
        assertEquals(R.id.orderDetailsFragment, main.navController.currentDestination!!.id)
        assertTrue("Picked up by the driver" in screen())
    }

    /** Cashback while the app is open adds to the wallet that home shows, and says so. */
    @Test
    fun aCashbackMessageRaisesTheWalletShown() {
        signIn()
        deliver("type" to "21", "amount" to "10", "title" to "Cashback", "message" to "AED 10 back in your wallet")
        assertTrue("AED 10 back in your wallet" in texts(dialog().window!!.decorView))
        assertTrue("AED 15.00" in screen())
    }

    /** A product back in stock is told; the tap opens it. */
    @Test
    fun anInStockMessageOpensTheProduct() {
        signInAtHome()
        deliver("type" to "PRODUCT_IN_STOCK", "data" to "p5", "message" to "Cherries are back")
        val opened = shadowOf(notifications().single().contentIntent).savedIntent
        controller = Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        idle()
        assertEquals(R.id.productFragment, main.navController.currentDestination!!.id)
        assertTrue("Cherries" in screen())
    }

    /** The account verified, as the app is open, is told in a dialog. */
    @Test
    fun aVerifiedAccountIsToldInTheApp() {
        signIn()
        deliver("type" to "VERIFIED_USER", "title" to "Verified", "message" to "Your account is verified")
        assertTrue("Your account is verified" in texts(dialog().window!!.decorView))
        assertTrue(notifications().isEmpty())
    }

    /** A message of a type the app does not know still shows, and its tap opens nothing. */
    @Test
    fun aMessageOfAnUnknownTypeShowsWithoutATarget() {
        signIn()
        deliver("type" to "99", "message" to "Hello")
        assertNull(notifications().single().contentIntent)
    }
}
