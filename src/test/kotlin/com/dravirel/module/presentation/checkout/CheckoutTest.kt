package com.dravirel.module.presentation.checkout

import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravirel.module.idle
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import androidx.lifecycle.ViewModelProvider
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import android.widget.GridView
import com.applandeo.materialcalendarview.CalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.net.ServerSocket
import java.util.Locale
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import com.ixvadex.barista.ActivityLannotixPaymentGateway
import com.ixvadex.barista.AreebaPaymentGatewayActivity

/** Checkout (area A06) as the seeded account, from a store through the basket. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : StoreScreenTest() {
    /** The app's basket checks keep their first server's address, so every test here finds the server there. */
    override fun port() = PORT

    companion object {
        private val PORT = ServerSocket(0).use { it.localPort }
    }

    /** Opens the time picker from checkout and taps [day] on its month's page of the calendar. */
    private fun pickDay(day: Calendar) {
        press(main.findViewById(R.id.deliverySchedule))
        val calendar = main.findViewById<CalendarView>(R.id.calendarView)
        calendar.setDate(day)
        idle()
        val grid = grids(calendar).first { sameMonth(it.adapter.getItem(15) as Date, day) }
        val position = (0 until grid.adapter.count).first { SimpleDateFormat("yyyyMMdd").format(grid.adapter.getItem(it)) == SimpleDateFormat("yyyyMMdd").format(day.time) }
        grid.performItemClick(grid.getChildAt(position), position, position.toLong())
        idle()
    }

    private fun grids(view: View): List<GridView> = if (view is GridView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { grids(group.getChildAt(it)) } }.orEmpty()

    private fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    private fun sameMonth(date: Date, day: Calendar) = SimpleDateFormat("yyyyMM").format(date) == SimpleDateFormat("yyyyMM").format(day.time)

    /**
     * The minimum charge: the basket lists what was added and holds back one apple (AED 5.50)
     * below Green Grocer's minimum of AED 10.00; its quantity changes there, and it is emptied once
     * clearing it is confirmed.
     */
    @Test
    fun theBasketIsEditedAndCleared() {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        openProduct("Apples")
        tap(main.window.decorView, "Add to basket")
        press(main.findViewById<View>(R.id.navigationBar).findViewById(R.id.cart))
        press(main.findViewById(R.id.bottomBar))
        assertEquals("Need to exceed minimum charge AED 10.00", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.basketFragment, main.navController.currentDestination!!.id)
        press(cellOf("Apples").findViewById(R.id.plusHitArea))
        assertTrue(screen().containsAll(listOf("Apples", "2", "2 Items", "AED 11.00")))
        // The basket heard the change without a fault (EventBus logs what its subscribers throw).
        assertTrue(ShadowLog.getLogsForTag("EventBus").none { it.throwable != null })
        tap(main.window.decorView, "Clear")
        tap(dialog().window!!.decorView, "Yes, empty the basket")
        assertTrue(main.findViewById<View>(R.id.emptyBasketWrapper).isShown)
        assertTrue(ServicesModel.instance().cart.isEmpty())
    }

    /**
     * An account without a name is asked for its details at checkout; the name given is kept
     * by the server, and checkout no longer asks for them.
     */
    @Test
    fun anAccountWithoutItsNameCompletesItBeforeOrdering() {
        checkOutTwoApples("+971505550000")
        press(main.findViewById(R.id.confirmButton))
        assertEquals(R.id.userDetailsSheet, main.navController.currentDestination!!.id)
        val sheet = dialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.nameField).setText("Lina Haddad")
        press(sheet.findViewById(R.id.confirmButton))
        idle()
        assertEquals(R.id.checkoutFragment, main.navController.currentDestination!!.id)
        press(main.findViewById(R.id.confirmButton))
        assertEquals(R.id.checkoutFragment, main.navController.currentDestination!!.id)
    }

    /**
     * Delivered to a saved address and paid in cash; the summary and the amount due are
     * the server's (two apples at 5.50 and the store's delivery of 5.00), and the order is placed,
     * its loader showing over the main screen once the sign-in screen is gone.
     */
    @Test
    fun twoProductsAreCheckedOutToASavedAddressAndOrdered() {
        val auth = signIn()
        // The sign-in screen finished as it started the main one; the system destroys it now.
        getInstrumentation().run { callActivityOnPause(auth); callActivityOnStop(auth); callActivityOnDestroy(auth) }
        deliverTo("Home")
        addApplesAndCheckOut()
        assertEquals(R.id.checkoutFragment, main.navController.currentDestination!!.id)
        choose(R.id.addressBar, "Home")
        choose(R.id.paymentBar, "Cash on delivery")
        val summary = screen().let { it.subList(it.indexOf("Order summary") + 1, it.indexOf("Add promo code")) }
        assertEquals(listOf("2", "Apples", "AED 11.00", "Sub total", "AED 11.00", "Delivery", "AED 5.00", "Total", "AED 16.00"), summary)
        assertTrue(screen().containsAll(listOf("Home", "Cash on delivery", "2 Items", "AED 16.00")))
        val loaders = ShadowDialog.getShownDialogs().count { "Loading…" in texts(it.window!!.decorView) }
        press(main.findViewById(R.id.confirmButton))
        // The order's loader showed over the main screen while it was placed.
        assertTrue(ShadowDialog.getShownDialogs().count { "Loading…" in texts(it.window!!.decorView) } > loaders)
        assertTrue("placeOrderNew" in backend.calls())
        assertTrue(ServicesModel.instance().cart.isEmpty())
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        assertFalse(main.findViewById<View>(R.id.navigationBar).findViewById<View>(R.id.totalItems).isShown)
    }

    /**
     * Picked up: in store, the order asks for no address or tip, and the server prices it without
     * delivery; a tip picked for delivery before is not charged.
     */
    @Test
    fun anOrderPickedUpInStoreHasNoDelivery() {
        checkOutTwoApples()
        choose(R.id.addressBar, "Home")
        choose(R.id.paymentBar, "Card on delivery")
        tap(main.findViewById(R.id.tipOptionsList), "AED 2.00")
        press(main.findViewById(R.id.switchStorePickup))
        assertFalse(main.findViewById<View>(R.id.addressBar).isShown)
        assertTrue(screen().containsAll(listOf("Store location", "Green Grocer")))
        choose(R.id.paymentBar, "Card on delivery")
        assertFalse(main.findViewById<View>(R.id.tipsLayout).isShown)
        val summary = screen().let { it.subList(it.indexOf("Order summary") + 1, it.indexOf("Add promo code")) }
        assertEquals(listOf("2", "Apples", "AED 11.00", "Sub total", "AED 11.00", "Total", "AED 11.00"), summary)
        press(main.findViewById(R.id.confirmButton))
        idle()
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "Order history")
        assertEquals("AED 11.00", screen()[3])
    }

    /** From the wallet: asked to, Sara's AED 5.00 comes off the order's AED 16.00, the order is placed for the rest, and the wallet is spent. */
    @Test
    fun anOrderIsPaidPartlyFromTheWallet() {
        checkOutTwoApples()
        choose(R.id.addressBar, "Home")
        assertFalse("Wallet" in screen())
        tap(main.window.decorView, "Pay with wallet")
        assertTrue(screen().containsAll(listOf("Wallet", "-AED 5.00", "Total", "AED 16.00", "Amount due", "AED 11.00", "Don't use wallet amount")))
        choose(R.id.paymentBar, "Cash on delivery")
        press(main.findViewById(R.id.confirmButton))
        idle()
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        // The balance shown (home's chip, the wallet tab) is read again: nothing is left.
        assertEquals(0.0, ViewModelProvider(main)[WalletSharedViewModel::class.java].totalAmount.value!!, 0.0)
        // The server spent the balance: the next order offers none of it.
        addApplesAndCheckOut()
        assertFalse("Pay with wallet" in screen())
    }

    /** Adds a card at checkout on the Fort gateway's screen, Sara's Visa expiring on [expiry]; the screen is returned. */
    private fun enterCard(expiry: String): ActivityLannotixPaymentGateway {
        choose(R.id.paymentBar, "Add a card")
        tap(dialog().window!!.decorView, "Card")
        val gateway = Robolectric.buildActivity(ActivityLannotixPaymentGateway::class.java, shadowOf(main).nextStartedActivity).setup().get()
        gateway.binding.etCardNumberView.setText("4111 1111 1111 1111")
        gateway.binding.etCardExpiry.setText(expiry)
        gateway.binding.cardHolderNameView.setText("Sara Ahmed")
        press(gateway.binding.btnPay)
        return gateway
    }

    /** Pays at home with the saved Visa, giving the gateway's charge [cvv]; the charge asked for and its screen are returned. */
    private fun payWithSavedCard(cvv: String): Pair<ShadowActivity.IntentForResult, ActivityLannotixPaymentGateway> {
        choose(R.id.addressBar, "Home")
        choose(R.id.paymentBar, "4111 **** **** 1111")
        press(main.findViewById(R.id.confirmButton))
        val charge = shadowOf(main).nextStartedActivityForResult
        val gateway = Robolectric.buildActivity(ActivityLannotixPaymentGateway::class.java, charge.intent).setup().get()
        val dialog = dialog() as AlertDialog
        edit(dialog.window!!.decorView)!!.setText(cvv)
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        return Pair(charge, gateway)
    }

    /** At checkout: a card entered in the gateway's screen is tokenised, saved by the server and picked to pay with. */
    @Test
    fun aCardIsAddedAndPickedToPay() {
        checkOutTwoApples()
        val gateway = enterCard("12/30")
        assertTrue("addCreditCard" in backend.calls())
        assertTrue(gateway.isFinishing)
        // Back from the gateway's screen, the saved card is the payment.
        controller.pause().resume()
        assertTrue("411111******1111" in screen())
    }

    /** Through the other gateway the server's settings name: its card page gets the checkout session and, back on its profile page, the card is saved; paying with it authenticates the payer with the bank. */
    @Test
    fun aCardIsAddedOnTheBankCardPage() {
        checkOutTwoApples()
        choose(R.id.paymentBar, "Add a card")
        tap(dialog().window!!.decorView, "Bank card")
        val page = Robolectric.buildActivity(AreebaPaymentGatewayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = shadowOf(page.webView)
        assertEquals("file:///android_asset/areeba_checkout_v71.html", web.lastLoadedUrl)
        web.webViewClient.onPageFinished(page.webView, web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl.startsWith("javascript:configure('s"))
        web.webViewClient.onPageFinished(page.webView, "file:///android_asset/areeba_profile.html?number=4111111111111111")
        idle()
        assertTrue("addCreditCard" in backend.calls())
        assertTrue(page.isFinishing)
        controller.pause().resume()
        assertTrue("Sara Ahmed" in screen())
        // Paid with it, the card's gateway shows the bank's 3-D Secure page in place of its own.
        choose(R.id.addressBar, "Home")
        press(main.findViewById(R.id.confirmButton))
        val bank = Robolectric.buildActivity(AreebaPaymentGatewayActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        shadowOf(bank.webView).webViewClient.onPageFinished(bank.webView, shadowOf(bank.webView).lastLoadedUrl)
        assertTrue("3-D Secure" in shadowOf(bank.webView).lastLoadDataWithBaseURL.data)
    }

    /** Paid with the saved card, the gateway charges it once its security code is given, and the order is placed with the payment. */
    @Test
    fun anOrderIsPaidWithTheSavedCard() {
        checkOutTwoApples()
        val (charge, gateway) = payWithSavedCard("123")
        assertTrue(gateway.isFinishing)
        shadowOf(main).receiveResult(charge.intent, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        idle()
        assertTrue("placeOrderNew" in backend.calls())
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
    }

    /** The gateway refuses a card out of date, which is not saved, and a saved card's wrong security code, which orders nothing. */
    @Test
    fun theGatewayRefusesAnExpiredCardAndAWrongSecurityCode() {
        checkOutTwoApples()
        enterCard("01/20")
        assertTrue("Invalid card details" in texts(dialog().window!!.decorView))
        assertFalse("addCreditCard" in backend.calls())
        val (_, paying) = payWithSavedCard("12")
        assertTrue(paying.isFinishing)
        assertFalse(shadowOf(paying).resultCode == android.app.Activity.RESULT_OK)
        assertFalse("placeOrderNew" in backend.calls())
    }

    /**
     * A full day: the order is for a day picked on the calendar, which checkout shows and the
     * order carries; Green Grocer takes one order a day, so that day can't be picked again, while an
     * order for the earliest time still goes through.
     */
    @Test
    fun theDeliveryDayIsPickedOnTheCalendarUntilItIsFull() {
        checkOutTwoApples()
        choose(R.id.addressBar, "Home")
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        pickDay(day)
        press(main.findViewById(R.id.deliveryTime))
        assertTrue(SimpleDateFormat("MMM d", Locale.ENGLISH).format(day.time) + ", 00:00 - 24:00" in screen())
        choose(R.id.paymentBar, "Cash on delivery")
        press(main.findViewById(R.id.confirmButton))
        // The products' check, the day's count and the order itself go to the server in turn.
        idle()
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        addApplesAndCheckOut()
        // The day went with the order: the next checkout starts from the earliest time, which the full day does not hold back.
        assertFalse(SimpleDateFormat("MMM d", Locale.ENGLISH).format(day.time) + ", 00:00 - 24:00" in screen())
        choose(R.id.paymentBar, "Cash on delivery")
        press(main.findViewById(R.id.confirmButton))
        idle()
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        addApplesAndCheckOut()
        pickDay(day)
        assertFalse(main.findViewById<View>(R.id.deliveryTimeWrapper).isShown)
    }

    /**
     * Paid by card on delivery, a tip of the store's options joins the server's totals and the
     * order; paid in cash, no tip is asked for and the one picked is dropped.
     */
    @Test
    fun aTipIsAddedUnlessPaidInCash() {
        checkOutTwoApples()
        choose(R.id.addressBar, "Home")
        choose(R.id.paymentBar, "Card on delivery")
        assertEquals(listOf("AED 2.00", "AED 5.00", "AED 10.00"), texts(main.findViewById(R.id.tipOptionsList)))
        tap(main.findViewById(R.id.tipOptionsList), "AED 5.00")
        assertTrue(screen().containsAll(listOf("Tip for the driver", "AED 21.00")))
        choose(R.id.paymentBar, "Cash on delivery")
        assertFalse(main.findViewById<View>(R.id.tipsLayout).isShown)
        assertFalse("Tip for the driver" in screen())
        choose(R.id.paymentBar, "Card on delivery")
        tap(main.findViewById(R.id.tipOptionsList), "AED 2.00")
        press(main.findViewById(R.id.confirmButton))
        idle()
        assertTrue(backend.calls().contains("placeOrderNew"))
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        // The next checkout picks the way paid last, and offers the tip with it.
        addApplesAndCheckOut()
        assertTrue("Card on delivery" in screen())
        assertTrue(main.findViewById<View>(R.id.tipsLayout).isShown)
    }

    /** Types [code] in the promo code popup and confirms it. */
    private fun enterPromo(code: String) {
        val popup = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.promoCodeText) != null }
        popup.findViewById<EditText>(R.id.promoCodeText).setText(code)
        press(popup.findViewById(R.id.confirmButton))
    }

    /**
     * An unknown code: a code the server refuses is told of and leaves the prices; a good one
     * takes its discount off the server's totals until it is removed; a permanent one is checked
     * again when the address changes, and stays.
     */
    @Test
    fun aPromoCodeIsAppliedAndRemovedAtCheckout() {
        checkOutTwoApples()
        press(main.findViewById(R.id.promoCodeButton))
        enterPromo("NOPE")
        assertTrue(texts(dialog().window!!.decorView).contains("The code NOPE is not valid."))
        enterPromo("FRESH10")
        assertTrue(screen().containsAll(listOf("Ten percent off fruit", "-AED 1.10", "AED 14.90", "Remove promo code")))
        press(main.findViewById(R.id.promoCodeButton))
        tap(dialog().window!!.decorView, "Confirm")
        assertTrue(screen().containsAll(listOf("AED 16.00", "Add promo code")))
        press(main.findViewById(R.id.promoCodeButton))
        enterPromo("GROCER2")
        choose(R.id.addressBar, "Office")
        assertTrue("checkPermanentPromo" in backend.calls())
        assertTrue(screen().containsAll(listOf("Two off at Green Grocer", "-AED 2.00", "AED 14.00")))
    }

    /**
     * An account buying for a business gives its billing information, which the server keeps,
     * and is asked for its billing address, chosen from its saved ones, before the order is placed.
     */
    @Test
    fun aBusinessBuyerGivesBillingInformationAndAddress() {
        checkOutTwoApples("+971502223344", "Shop")
        press(main.findViewById(R.id.billingInfoLayout))
        val form = dialog().window!!.decorView
        form.findViewById<EditText>(R.id.companyNameField).setText("Khalid Supplies")
        form.findViewById<EditText>(R.id.vatField).setText("VAT-77")
        press(form.findViewById(R.id.confirmButton))
        assertTrue(screen().containsAll(listOf("Khalid Supplies", "VAT-77")))
        assertTrue("billingInfo" in backend.calls())
        choose(R.id.addressBar, "Shop")
        press(main.findViewById(R.id.confirmButton))
        tap(dialog().window!!.decorView, "Confirm")
        assertEquals(R.id.myAddressFragment, main.navController.currentDestination!!.id)
        tap(main.window.decorView, "Shop")
        tap(dialog().window!!.decorView, "Proceed")
        assertEquals(R.id.checkoutFragment, main.navController.currentDestination!!.id)
        choose(R.id.paymentBar, "Cash on delivery")
        press(main.findViewById(R.id.confirmButton))
        idle()
        assertTrue("placeOrderNew" in backend.calls())
    }
}
