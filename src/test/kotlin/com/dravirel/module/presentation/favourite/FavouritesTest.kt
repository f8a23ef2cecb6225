package com.dravirel.module.presentation.favourite

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.product.sheets.CustomizationAction
import com.dravirel.module.MainActivity
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.idle
import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.presentation.product.ProductViewModel
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ActionEnum
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sara's favourites and notify-me list (area A16), as the server keeps them across starts of the app. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : StoreScreenTest() {
    private fun page() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The product page's heart, as its view model takes it (tapped in single-store builds). */
    private fun toggleFavourite(product: String) {
        openProduct(product)
        ViewModelProvider(page())[ProductViewModel::class.java].handleIntent(CustomizationAction.NoneAction.INSTANCE)
        idle()
    }

    /** The app started again from its launcher, Sara still signed in, without the app's copy of her lists. */
    private fun startAgain() {
        ServicesModel.instance().run { listOf(favoriteIds, favoriteStoreIds, notifyProductsIds).forEach { it.clear() }; servicesMap.clear() }
        Robolectric.buildActivity(AuthActivity::class.java).setup()
        tap(dialog().window!!.decorView, "Never mind")
        // The splash starts no main screen for a user already signed in; it opens as a sign-in opens it.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    }

    private fun openFromProfile(row: String) {
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, row)
    }

    /** A product and a store marked in Green Grocer are favourites after the app starts again; the product goes to the basket from there. */
    @Test
    fun aFavouriteProductIsOrderedFromTheFavourites() {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        press(main.findViewById(R.id.favoriteBox))
        toggleFavourite("Apples")
        startAgain()
        assertEquals(listOf("Green Grocer"), ServicesModel.instance().favoriteStores.map { it.label })
        openFromProfile("Favourites")
        assertEquals(R.id.favoritesFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Green Grocer", "Apples")))
        press(cellOf("Apples").findViewById(R.id.plusHitArea))
        assertEquals(listOf("Apples" to 1), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
    }

    /** The last favourite taken back from its page leaves the favourites without a page, here and on the server. */
    @Test
    fun removingTheLastFavouriteLeavesNoPage() {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        toggleFavourite("Apples")
        openFromProfile("Favourites")
        toggleFavourite("Apples")
        main.navController.navigateUp()
        idle()
        assertEquals(0, main.findViewById<ViewPager>(R.id.favoritesPager).adapter!!.count)
        assertFalse("Apples" in screen())
        startAgain()
        assertTrue(ServicesModel.instance().favoriteIds.isEmpty())
    }

    /** A product asked for while out of stock is in the notify-me list after the app starts again. */
    @Test
    fun aNotifyMeProductIsListed() {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        tap(main.window.decorView, "Notify me")
        startAgain()
        openFromProfile("Notify me")
        assertEquals(R.id.notifyMeItemsFragment, main.navController.currentDestination!!.id)
        assertTrue("Cherries" in screen())
        assertFalse("You have no products to be told about" in screen())
    }

    /** Notify me shows as chosen, and a second tap takes the product off the list, here and on the server. */
    @Test
    fun aSecondTapOnNotifyMeUndoesIt() {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        tap(main.window.decorView, "Notify me")
        assertTrue(cellOf("Cherries").findViewById<View>(R.id.notify_btn_layout).isSelected)
        tap(main.window.decorView, "Notify me")
        startAgain()
        assertTrue(ServicesModel.instance().notifyProductsIds.isEmpty())
    }

    /** The in-stock push opens the product, back in stock. */
    @Test
    fun theInStockPushOpensTheProduct() {
        signInAtHome()
        val push = Intent(main, MainActivity::class.java)
            .putExtra("actionType", ActionEnum.ACTION_PRODUCT_IN_STOCK.key).putExtra("productUid", "p5")
        controller = Robolectric.buildActivity(MainActivity::class.java, push).setup()
        idle()
        assertEquals(R.id.productFragment, main.navController.currentDestination!!.id)
        assertTrue("Cherries" in screen())
        assertFalse(ServicesModel.instance().findMenuItemById("p5")!!.outOfStock)
    }

    /** A product back in stock, as the push tells the open app, can be added to the basket from its page. */
    @Test
    fun aProductBackInStockCanBeAdded() {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        main.sendBroadcast(Intent(ActionEnum.ACTION_UPDATE.key)
            .putExtra("actionType", ActionEnum.ACTION_PRODUCT_IN_STOCK.key).putExtra("productUid", "p5"))
        idle()
        openProduct("Cherries")
        tap(main.window.decorView, "Add to basket")
        assertEquals(listOf("Cherries" to 1), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
    }
}
