/*
 * Drives home as a guest reaches it through browse(), then picks an area and goes on to filters,
 * tag groups, product rows, banners and the tabs that ask for a sign-in. Assertions use the
 * navigation destination id together with the visible text from screen(), and read requests from
 * backend.calls(). Rows further down the home list are brought into view with scrollToPosition
 * followed by idle() before their text is tapped. The click helper taps inside the dialog
 * currently showing, unlike tap on the main window.
 */
package com.dravirel.module.presentation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.awaitText
import com.dravirel.module.find
import com.dravirel.module.idle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen as a guest reaches it from the splash's browse choice, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : MainScreenTest() {
    private fun click(text: String) = tap(dialog().window!!.decorView, text)

    @Test
    fun aGuestBrowsesTheStoresThatDeliverToTheAreaPicked() {
        browse()
        // A guest's request carries no location, so no store delivers and the areas served are offered.
        awaitText(main.window.decorView, "Sharjah")
        assertTrue(screen().containsAll(listOf("Downtown Dubai", "Sharjah")))
        assertFalse("Green Grocer" in screen())
        tap(main.window.decorView, "Downtown Dubai")
        assertTrue(screen().containsAll(listOf("Downtown Dubai", "Stores near you", "Green Grocer", "Pizza Corner")))
        assertFalse("Sharjah Bakery" in screen())
        // Of all the requests so far, exactly two are named "public" and none "services"; other
        // names are filtered out, so they don't affect the check.
        assertEquals(listOf("public", "public"), backend.calls().filter { it == "public" || it == "services" })
        // The guest's bar, in place of the tabs, leads to the sign-in.
        tap(main.window.decorView, "Login")
        // Login starts AuthActivity; the check reads the class name from the started intent's
        // component.
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCuisineFilterNarrowsTheStores() {
        browse()
        tap(main.window.decorView, "Downtown Dubai")
        press(main.findViewById(R.id.imageViewFilters))
        assertEquals(R.id.cuisinesFragment, main.navController.currentDestination!!.id)
        // The checkbox sits in the row that holds the "Pizza" text, so it is found through that
        // text's parent.
        press((find(main.window.decorView, "Pizza")!!.parent as View).findViewById(R.id.checkbox))
        // navigateUp leaves the cuisine list with the choice kept, and Done then applies it on
        // home.
        main.navController.navigateUp()
        idle()
        tap(main.window.decorView, "Done")
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Filtered stores", "Pizza Corner")))
        assertFalse("Green Grocer" in screen())
    }

    @Test
    fun aTagOpensTheGroupOfItsStoresWithTheirTimeToTheArea() {
        browse()
        tap(main.window.decorView, "Downtown Dubai")
        // Position 3 is the tags row; idle() lets the RecyclerView lay it out so its text can be
        // found.
        main.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(3)
        idle()
        tap(main.window.decorView, "Pizza")
        assertEquals(R.id.providersFragment, main.navController.currentDestination!!.id)
        // 25 minutes to prepare, then 2.3 km from Downtown Dubai.
        assertTrue(screen().containsAll(listOf("Pizza", "Pizza Corner", "30 min")))
        assertFalse("Green Grocer" in screen())
    }

    @Test
    fun aProductRowsViewAllListsItsProducts() {
        browse()
        tap(main.window.decorView, "Downtown Dubai")
        main.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        idle()
        tap(main.window.decorView, "View all")
        assertEquals(R.id.productCollectionFragment, main.navController.currentDestination!!.id)
        val collection = listOf("Fresh picks", "Apples", "Bananas", "Margherita")
        // filter keeps screen order, so the equality checks that the title comes first and the
        // products follow in this order.
        assertEquals(collection, screen().filter { it in collection })
    }

    @Test
    fun aBannerShowsAndRedeemsItsCode() {
        browse()
        tap(main.window.decorView, "Downtown Dubai")
        press(main.findViewById<View>(R.id.viewPager).findViewById(R.id.image))
        idle()
        assertEquals(R.id.bannerFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Fresh week", "Fruit for less", "Shop now")))
        // The products show a second after the banner.
        repeat(5) { if ("Apples" !in screen()) idle() }
        assertTrue(screen().containsAll(listOf("Apples", "Bananas")))
        tap(main.window.decorView, "Shop now")
        // Shop now stores the banner's code as the promo and returns to home.
        assertEquals("FRESH10", ServicesModel.instance().promo!!.promoCode)
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun theCartProfileAndFavouritesAskAGuestToSignIn() {
        browse()
        // Each of the three tabs shows the sign-in dialog in turn, and "Sign in later" must close
        // it before the next tab is pressed.
        for (tab in listOf(R.id.cart, R.id.profileButton, R.id.favoritesButton)) {
            press(main.findViewById(tab))
            assertTrue(dialog().isShowing)
            click("Sign in later")
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        // None of the three presses moved the navigation away from home.
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
    }
}
