package com.dravirel.module.presentation.final_grid_fragment

import androidx.core.widget.ImageViewCompat
import com.dravirel.module.mainFrom
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.signInByPhone
import com.dravirel.module.splash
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
class SignedInStoreTest : MainScreenTest() {
    private fun favouriteColour() = ImageViewCompat.getImageTintList(main.findViewById(R.id.favoriteBox))!!.defaultColor

    private fun openStore(name: String) {
        controller = mainFrom(splash(backend).also { signInByPhone(it, backend, "+971501234567") })
        press(main.findViewById(R.id.changeLocationLayout))
        tap(dialog().window!!.decorView, "Home")
        tap(main.window.decorView, name)
    }

    /** J27. */
    @Test
    fun aFavouriteStoreStaysAfterTheStoreIsReopened() {
        openStore("Green Grocer")
        assertEquals(main.getColor(R.color.color_light_grey), favouriteColour())
        press(main.findViewById(R.id.favoriteBox))
        assertTrue("public/addStoreToFavorite" in backend.calls())
        press(main.findViewById(R.id.homeButton))
        tap(main.window.decorView, "Green Grocer")
        assertEquals(main.getColor(R.color.favoriteFillColor), favouriteColour())
    }

    /** J32: the product out of stock. */
    @Test
    fun askingToBeToldWhenAProductIsBack() {
        openStore("Green Grocer")
        tap(main.window.decorView, "Notify me")
        assertTrue("addToNotifyProducts" in backend.calls())
        assertTrue("We will tell you when it is back in stock" in screen())
        assertEquals(setOf("p5"), ServicesModel.instance().notifyProductsIds.toSet())
    }
}
