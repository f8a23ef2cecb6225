package com.dravirel.module.presentation.final_grid_fragment

import androidx.recyclerview.widget.RecyclerView
import app.product.sheets.ProductRepeatSheet
import com.dravirel.module.idle
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A product with options, with a basket of its own: the basket stays between tests of one class. */
@RunWith(RobolectricTestRunner::class)
class ProductCustomisationTest : StoreScreenTest() {
    @Test
    fun aProductIsCustomisedWithinItsGroupsLimitsAndAdded() {
        openStore("Pizza Corner")
        openProduct("Margherita")
        // The size is a must: the add bar asks for it first.
        tap(main.window.decorView, "Add to order")
        assertEquals("Please choose from Size", ShadowToast.getTextOfLatestToast())
        assertTrue(ServicesModel.instance().cart.isEmpty())
        tap(main.window.decorView, "Large")
        tap(main.window.decorView, "Olives")
        assertTrue("40.00 AED" in screen())
        // One extra at most: a second is taken back.
        tap(main.window.decorView, "Basil")
        assertTrue(screen().containsAll(listOf("40.00 AED", "You can choose up to 1 from Extras")))
        tap(main.window.decorView, "Add to order")
        val added = ServicesModel.instance().cart.single()
        assertEquals("Large, Olives", added.getSelectedCustomizations())
        assertEquals(1, added.itemsOrdered)
        // The plus in home's row of products offers the same again; a rotation closes that offer.
        press(main.findViewById(R.id.homeButton))
        main.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        idle()
        press(cellOf("Margherita").findViewById(R.id.plusHitArea))
        assertTrue(main.supportFragmentManager.fragments.any { it is ProductRepeatSheet })
        controller.recreate()
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is ProductRepeatSheet })
    }
}
