/*
 * Tests what a signed-in user sees and follows from the main screen. Each test first signs in
 * through MainScreenTest's helpers, which also set controller, so main can be read only after
 * that. It then presses views, follows navController destinations and checks the screen's texts
 * against the seed data and the call log in backend.calls(). openLink passes a VIEW intent to
 * signIn. When home is still on show, it picks the Home address so that the pending link can open.
 */
package com.dravirel.module.presentation.home

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import android.net.Uri
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.dialogShowing
import com.dravirel.module.idle
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import preferences.AppPreferences

/** The main screen of the seeded account (a saved address "Home" in Downtown Dubai), signed in with the code the backend sent. */
@RunWith(RobolectricTestRunner::class)
class SignedInHomeTest : MainScreenTest() {
    @Test
    fun aSignedInUserGetsTheStoresOfTheSavedAddressPicked() {
        // signInAtHome waits for the saved locations before it opens the address popup, so the
        // stores listed here are the ones that deliver to Home.
        signInAtHome()
        assertTrue(screen().containsAll(listOf("Home", "Stores near you", "Green Grocer", "Pizza Corner")))
        // A signed-in user's home page comes from services, a guest's from public.
        assertTrue("services" in backend.calls())
        assertFalse("public" in backend.calls())
    }

    @Test
    fun pickupListsTheStoresOfferingItAndLoadsTheOnePicked() {
        signIn()
        // Pickup is chosen on home before the store-pickup row is pressed; dialog() idles and
        // waits until the sheet is showing.
        tap(main.window.decorView, "Pickup")
        press(main.findViewById(R.id.storePickUpLayout))
        val sheet = dialog().window!!.decorView
        // The filter keeps only texts that look like store names, so the check covers which stores
        // offer pickup and in what order; Pizza Corner must be absent.
        assertEquals(listOf("Green Grocer", "Sharjah Bakery"), texts(sheet).filter { "Pizza" in it || "Green" in it || "Sharjah" in it })
        tap(sheet, "Sharjah Bakery")
        assertTrue(screen().containsAll(listOf("Sharjah Bakery")))
        assertFalse("Green Grocer" in screen())
    }

    @Test
    fun theOnboardingShowsOnceAfterSignIn() {
        signIn()
        // Five seconds of main-looper time lets a delayed start of the onboarding run; Robolectric
        // only records the intent, so it is built into an activity here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertTrue("Shop the stores near you" in texts(onboarding.window.decorView))
        // This stored flag is what keeps the onboarding from showing a second time.
        assertTrue(AppPreferences.getBoolean(PreferencesEnums.ONBOARDING.key))
    }

    /** Opens the app with a link asking for [query], signs in and lets home load. */
    private fun openLink(query: String) {
        // The query is added without escaping, so callers pass it already encoded, as the promo
        // test does with %20.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.invalid/open?$query"))
        signIn(link)
        // The link waits for the stores of an address: the saved one, unless this process chose it already.
        if (main.navController.currentDestination!!.id == R.id.homeFragment) {
            press(main.findViewById(R.id.changeLocationLayout))
            tap(dialog().window!!.decorView, "Home")
        }
    }

    @Test
    fun aBannerLinkOpensItsBannerOnceHomeIsLoaded() {
        openLink("type=banner&identifier=b1")
        assertEquals(R.id.bannerFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Fresh week", "Shop now")))
        // This call shows the banner was fetched by its identifier, not only navigated to.
        assertTrue("bannerDetails/b1" in backend.calls())
    }

    @Test
    fun aProductLinkOpensTheProduct() {
        openLink("type=product&identifier=p1")
        assertEquals(R.id.productFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Apples", "Crisp red apples, 1 kg")))
    }

    @Test
    fun anOrderLinkOpensTheOrder() {
        openLink("type=order&identifier=o1")
        assertEquals(R.id.orderDetailsFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Green Grocer", "Delivered", "Cherries")))
    }

    /** A store's link from outside opens the app, and then the store, once: the app keeps it no longer. */
    @Test
    fun aStoreLinkOpensTheStore() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.invalid/open?type=store&identifier=s1")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The package manager resolves the browsable link to the sign-in activity, which is the
        // one signIn starts from.
        assertEquals(AuthActivity::class.java.name, ApplicationProvider.getApplicationContext<Context>().packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        openLink("type=store&identifier=s1")
        assertEquals(R.id.finalGridFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Green Grocer", "Apples")))
        // An empty differedLink shows the pending link was used up after opening, so a later start
        // does not open the store again.
        assertEquals("", AppPreferences.getString("differedLink"))
    }

    /** A store's link may name the store as its address does. */
    @Test
    fun aStoreLinkMayNameTheStore() {
        // green-grocer names the store where s1 gave its id; both reach the same store screen.
        openLink("type=store&identifier=green-grocer")
        assertEquals(R.id.finalGridFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Green Grocer", "Apples")))
    }

    /** A product's link that Branch hands on while the app runs opens the product. */
    @Test
    fun aProductLinkFromBranchOpensTheProduct() {
        signInAtHome()
        // The link goes straight to the event manager while home is already loaded; idle lets the
        // navigation it posts run.
        EventManager.instance.receiveDifferedLink(JSONObject().put("type", "product").put("identifier", "p2"))
        idle()
        assertEquals(R.id.productFragment, main.navController.currentDestination!!.id)
        assertTrue("Bananas" in screen())
    }

    /** An invite's link offers the invite once: coming back to the app offers it no more. */
    @Test
    fun anInviteLinkOffersTheInviteOnce() {
        // This counts every dialog shown so far that holds the invite code, not only the latest
        // one, so a second offer would raise the count to 2.
        fun invites() = ShadowDialog.getShownDialogs().count { "U971501234567" in texts(it.window!!.decorView) }
        openLink("type=refer_friend")
        dialogShowing("U971501234567")
        assertEquals(1, invites())
        // Pausing and resuming goes through the lifecycle of coming back to the app, which is when
        // a kept link would be offered again.
        controller.pause().resume()
        idle()
        assertEquals(1, invites())
    }

    @Test
    fun aPromoLinkShowsItsCodeToRedeem() {
        openLink("type=promo_quick_link&title=Fruit%20deal&promoCode=FRESH10&actionLabel=Redeem")
        assertTrue(screen().containsAll(listOf("Fruit deal", "Redeem")))
        tap(main.window.decorView, "Redeem")
        // Tapping Redeem stores the code from the link's promoCode parameter in ServicesModel.
        assertEquals("FRESH10", ServicesModel.instance().promo!!.promoCode)
    }

    @Test
    fun theTabsOpenTheirScreens() {
        signInAtHome()
        // searchButton leads to recent orders and favoritesButton to the wallet, as the
        // destinations asserted below show.
        press(main.findViewById(R.id.searchButton))
        assertEquals(R.id.recentOrdersFragment, main.navController.currentDestination!!.id)
        // This is an exact list, so recent orders must hold only the seeded order 1001, and any
        // extra text on the screen fails it.
        assertEquals(listOf("Recent orders", "Green Grocer", "1001", "Apples x2, Cherries x1", "1 Dec 2026", "AED 23.00", "Reorder"), screen())
        press(main.findViewById(R.id.favoritesButton))
        assertEquals(R.id.walletFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Sara Ahmed", "5.00")))
        press(main.findViewById(R.id.profileButton))
        assertEquals(R.id.profileFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Sara Ahmed", "+971 50 123 4567", "Green Grocer", "Order history", "Log out")))
        // The basket of the store the address loaded.
        press(main.findViewById(R.id.cart))
        assertEquals(R.id.basketFragment, main.navController.currentDestination!!.id)
        // Home must be reachable again from the basket, the last of the tabs visited.
        press(main.findViewById(R.id.homeButton))
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
    }
}
