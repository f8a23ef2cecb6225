/*
 * Drives a store's page as a signed-in user and checks three things after each action: what the
 * screen shows, which requests reached the backend replacement (read through backend.calls()), and
 * the shared ServicesModel singleton (cart, favourites, notify-me ids). Every test starts with
 * openSignedIn, which needs the sign-in done before the store's name can be tapped. Cells and
 * products are found by their visible text through the StoreScreenTest helpers. Actions that start
 * requests are followed by idle() before anything is asserted, so the requests and the state they
 * change have finished.
 */
package com.dravirel.module.presentation.final_grid_fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import app.product.sheets.CustomizationAction
import com.dravirel.module.idle
import com.dravirel.module.presentation.product.ProductViewModel
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A store's page as the seeded account (a saved address "Home" in Downtown Dubai) opens it. */
@RunWith(RobolectricTestRunner::class)
class SignedInStoreTest : StoreScreenTest() {
    /**
     * The favourite state is read from the heart's tint colour; the !! fails the test if
     * favoriteBox has no tint list.
     */
    private fun favouriteColour() = ImageViewCompat.getImageTintList(main.findViewById(R.id.favoriteBox))!!.defaultColor

    /**
     * The sign-in lands on home for the saved address, so the store's name is on screen for the
     * tap that follows.
     */
    private fun openSignedIn(name: String) {
        signInAtHome()
        tap(main.window.decorView, name)
    }

    /** Adds one of the product from its page, then goes back to the store. */
    private fun addFromItsPage(name: String) {
        openProduct(name)
        tap(main.window.decorView, "Add to basket")
        // idle() after navigateUp lets the store's list come back and lay out before a caller
        // looks up its cells.
        main.navController.navigateUp()
        idle()
    }

    @Test
    fun aFavouriteStoreStaysAfterTheStoreIsReopened() {
        openSignedIn("Green Grocer")
        // Grey before the press: the store starts as no favourite.
        assertEquals(main.getColor(R.color.color_light_grey), favouriteColour())
        press(main.findViewById(R.id.favoriteBox))
        assertTrue("public/addStoreToFavorite" in backend.calls())
        // Leaving for home and opening the store again builds a new page, so the filled colour
        // asserted next comes from the kept state and not from the view that was pressed.
        press(main.findViewById(R.id.homeButton))
        tap(main.window.decorView, "Green Grocer")
        assertEquals(main.getColor(R.color.favoriteFillColor), favouriteColour())
    }

    /** The product out of stock. */
    @Test
    fun askingToBeToldWhenAProductIsBack() {
        openSignedIn("Green Grocer")
        tap(main.window.decorView, "Notify me")
        assertTrue("addToNotifyProducts" in backend.calls())
        assertTrue("We will tell you when it is back in stock" in screen())
        // toSet ignores order and duplicates, so this checks that p5 is the only id in the list.
        assertEquals(setOf("p5"), ServicesModel.instance().notifyProductsIds.toSet())
    }

    /** One from the product page, one more from the store's list; the bottom bar counts them. */
    @Test
    fun aProductAddedFromItsPageAndFromTheListCountsTwoOnTheBottomBar() {
        openSignedIn("Green Grocer")
        addFromItsPage("Apples")
        // One from the page plus one from the list's plus gives a single cart line of 2, which is
        // also the bottom bar's total.
        press(cellOf("Apples").findViewById(R.id.plusHitArea))
        assertEquals(listOf("Apples" to 2), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
        assertEquals("2", main.findViewById<View>(R.id.navigationBar).findViewById<TextView>(R.id.totalItems).text)
        press(cellOf("Apples").findViewById(R.id.minusHitArea))
        // single() also fails if the minus split or emptied the cart line; the count drops from 2
        // to 1.
        assertEquals(1, ServicesModel.instance().cart.single().itemsOrdered)
    }

    /** The product page's heart (tapped in single-store builds; this build's view model takes the same intent). */
    @Test
    fun aProductBecomesAFavourite() {
        openSignedIn("Green Grocer")
        openProduct("Apples")
        // The fragment that is current in the nav host is the product page, so ViewModelProvider
        // returns the ProductViewModel that page already holds and the intent acts on the screen
        // shown.
        val page = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        ViewModelProvider(page)[ProductViewModel::class.java].handleIntent(CustomizationAction.NoneAction.INSTANCE)
        idle()
        assertTrue("addToFavorites" in backend.calls())
        assertEquals(setOf("p1"), ServicesModel.instance().favoriteIds.toSet())
        // favorite_layout being selected shows that the page reflects the new favourite.
        assertTrue(main.findViewById<View>(R.id.favorite_layout).isSelected)
    }

    /** From the basket. */
    @Test
    fun aMissingProductIsSuggested() {
        openSignedIn("Green Grocer")
        addFromItsPage("Apples")
        press(main.findViewById(R.id.cart))
        tap(main.window.decorView, "Suggest a product")
        // dialog() is looked up again for each step; both lookups reach the same suggestion
        // dialog.
        dialog().findViewById<EditText>(R.id.feedbackText).setText("Figs")
        tap(dialog().window!!.decorView, "Confirm")
        assertEquals(listOf("Figs"), backend.suggestions())
        assertTrue("Thank you for feedback" in screen())
    }
}
