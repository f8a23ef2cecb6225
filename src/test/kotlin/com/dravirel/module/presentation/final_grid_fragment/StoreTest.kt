/*
 * Checks a store's page and one of its products as a guest sees them, so the basket is kept only
 * in the ServicesModel singleton. Every test starts with openStore, which browses, picks Downtown
 * Dubai and taps the store. Screen text is compared with the seeded data of the backend
 * replacement. Basket counts are read from ServicesModel.instance().cart.
 */
package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dravirel.module.activities.SharedElementLaunchedActivity
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A store's page as a guest opens it from home (area A05), against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class StoreTest : StoreScreenTest() {
    @Test
    fun aStoreOpensWithItsCategoryAndProducts() {
        openStore("Green Grocer")
        assertEquals(R.id.finalGridFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Green Grocer", "Fruit and vegetables", "20 min", "Fruit", "Apples", "5.50 AED", "Bananas", "3.00 AED")))
        // Margherita is sold by Pizza Corner, so it must not appear on Green Grocer's page.
        assertFalse("Margherita" in screen())
    }

    @Test
    fun theStoreInformationShowsItsOpeningHours() {
        openStore("Green Grocer")
        tap(main.window.decorView, "Details")
        // The list equality checks both the dialog's texts and their order.
        assertEquals(listOf("Green Grocer", "Fruit and vegetables", "00:00 - 24:00", "Fresh deliveries every morning"), texts(dialog().window!!.decorView))
    }


    @Test
    fun aProductOpensWithItsDetailsAndPhoto() {
        openStore("Green Grocer")
        openProduct("Apples")
        assertEquals(R.id.productFragment, main.navController.currentDestination!!.id)
        assertTrue(screen().containsAll(listOf("Apples", "5.50 AED", "Crisp red apples, 1 kg", "Add to basket")))
        // A count of 1 means the pager holds exactly one photo for this product.
        assertEquals(1, main.findViewById<ViewPager>(R.id.imagePager).adapter!!.count)
    }

    @Test
    fun theProductsPhotoOpensFullScreen() {
        openStore("Green Grocer")
        openProduct("Apples")
        // The pager's first child is the photo's page; pressing it starts an activity, whose
        // intent nextStartedActivity hands back.
        press(main.findViewById<ViewPager>(R.id.imagePager).getChildAt(0))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("https://marketplace.invalid/p1.png", intent.getStringExtra("imageUrl"))
        // Building the photo activity from that same intent checks that the extras it carries are
        // enough for the photo view to show.
        val photo = Robolectric.buildActivity(SharedElementLaunchedActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, photo.binding.photoDraweeView.visibility)
    }

    @Test
    fun aProductAddedTwiceCountsTwoInTheBasket() {
        openStore("Green Grocer")
        openProduct("Apples")
        tap(main.window.decorView, "Add to basket")
        press(main.findViewById(R.id.add))
        assertEquals(listOf("Apples" to 2), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
        // Two apples at 5.50 AED each make 11.00 AED.
        assertTrue(screen().containsAll(listOf("2", "11.00 AED")))
    }

    /** Bananas: 2 in stock. */
    @Test
    fun noMoreThanTheStockGoesInTheBasket() {
        openStore("Green Grocer")
        openProduct("Bananas")
        tap(main.window.decorView, "Add to basket")
        // Add to basket plus two presses of add would make 3, but the count stays at the 2 in
        // stock.
        repeat(2) { press(main.findViewById(R.id.add)) }
        assertEquals(listOf("Bananas" to 2), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
    }
}
