package com.dravirel.module.presentation.final_grid_fragment

import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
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
    }
}
