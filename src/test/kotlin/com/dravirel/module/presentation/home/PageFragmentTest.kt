package com.dravirel.module.presentation.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.awaitText
import com.dravirel.module.idle
import com.dravirel.module.press
import com.dravirel.module.tap
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A home sub-page, as a guest opens it from home (in a run of its own: run in one with the guest's home tests, the guest test after it no longer found the areas). */
@RunWith(RobolectricTestRunner::class)
class PageFragmentTest : MainScreenTest() {
    /** A home row of the PAGE kind opens its page, with the page's own sections. */
    @Test
    fun aPageRowOpensItsSections() {
        browse()
        tap(main.window.decorView, "Downtown Dubai")
        main.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(4)
        idle()
        // The row's picture takes the tap.
        val cell = awaitText(main.window.decorView, "Weekend picks").parent as ViewGroup
        press((0 until cell.childCount).map { cell.getChildAt(it) }.first { it.hasOnClickListeners() })
        assertEquals(R.id.pageFragment, main.navController.currentDestination!!.id)
        // Of the page's products, those of the stores delivering there.
        assertTrue(screen().containsAll(listOf("Weekend picks", "From the oven", "Margherita")))
        assertFalse("Sourdough" in screen())
    }
}
