package com.dravirel.module.presentation.address

import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seeded account's address book (area A11), opened from the profile. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest : MainScreenTest() {
    /** J57: the saved addresses with their details. */
    @Test
    fun theSavedAddressesAreListedWithTheirDetails() {
        signIn()
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "My addresses")
        assertEquals(R.id.myAddressFragment, main.navController.currentDestination!!.id)
        assertEquals(listOf("My addresses", "Home", "Tower 1, Boulevard, Downtown Dubai, Dubai", "New address"), screen())
    }
}
