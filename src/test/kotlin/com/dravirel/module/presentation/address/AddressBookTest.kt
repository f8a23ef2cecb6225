package com.dravirel.module.presentation.address

import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.address.AddressDetailsBottomSheet
import com.dravirel.module.domain.model.Address
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address book (area A11): the saved addresses, adding one on the map, editing and deleting them. */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest : MainScreenTest() {
    /** The saved addresses with their details. */
    @Test
    fun theSavedAddressesAreListedWithTheirDetails() {
        signIn()
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "My addresses")
        assertEquals(R.id.myAddressFragment, main.navController.currentDestination!!.id)
        assertEquals(listOf("My addresses", "Home", "Tower 1, Boulevard, Downtown Dubai, Dubai",
            "Office", "Marina Plaza, Marina Walk, Dubai Marina, Dubai", "New address"), screen())
    }

    /** Opens the seeded account's address book. */
    private fun addressBook() {
        press(main.findViewById(R.id.profileButton))
        tap(main.window.decorView, "My addresses")
    }

    /** One address gets a new area and becomes work, another is deleted, on the server too. */
    @Test
    fun anAddressIsEditedAndAnotherDeleted() {
        signIn()
        addressBook()
        tap(main.window.decorView, "Home")
        assertEquals(LatLng(25.2, 55.3), map(R.id.dravirelMap).markers.single().position)
        main.findViewById<EditText>(R.id.areaField).setText("Burj Views")
        press(main.findViewById(R.id.imageViewWork))
        tap(main.window.decorView, "Save address")
        tap(main.window.decorView, "Office")
        tap(main.window.decorView, "Delete address")
        tap(dialog().window!!.decorView, "Yes")
        assertEquals(listOf("My addresses", "Work, Burj Views", "Tower 1, Boulevard, Work, Burj Views, Dubai", "New address"), screen())
        assertEquals(listOf("saveAddress", "deleteAddress"), backend.calls().filter { it.endsWith("Address") })
    }

    /** Deleting the address the home page delivers to leaves home without one, to find the location again. */
    @Test
    fun deletingTheSelectedAddressClearsIt() {
        signInAtHome()
        assertEquals("a1", ServicesModel.instance().currentAddress!!.code)
        addressBook()
        tap(main.window.decorView, "Home")
        tap(main.window.decorView, "Delete address")
        tap(dialog().window!!.decorView, "Yes")
        assertEquals(null, ServicesModel.instance().currentAddress)
        press(main.findViewById(R.id.homeButton))
        assertTrue("Fetching location" in screen())
    }

    /** The details of a pinned address start with home as their type, and a type of its own (other) needs its name. */
    @Test
    fun theDetailsNeedATypeAndOthersName() {
        newUsersFirstAddress()
        tap(main.window.decorView, "Confirm pin")
        val sheet = dialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.formattedAddressField).setText("Villa 12")
        val details = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentByTag("AddressDetailsSheet") as AddressDetailsBottomSheet
        assertEquals(Address.AddressType.HOME, details.address.addressType)
        press(sheet.findViewById(R.id.imageViewOther))
        tap(sheet, "Save address")
        assertTrue("Validation error\nOther type required" in screen())
        sheet.findViewById<EditText>(R.id.addressOther).setText("Gym")
        tap(sheet, "Save address")
        assertEquals(listOf("Gym, Villa 12"), ServicesModel.instance().locations.map { it.getItemLabel() })
    }

    /** A new user (no saved addresses) signs in and goes to add one: the address book's only row. */
    private fun newUsersFirstAddress() {
        // As on a new install, no addresses of another account are remembered.
        ServicesModel.instance().locations.clear()
        signUp("+971509876543")
        tap(main.window.decorView, "Add first address")
    }

    /**
     * A new user's first address. The map opens where the device is; a searched place moves it
     * there, the user moves the pin a little, confirms it and gives the details and the type.
     */
    @Test
    fun aNewAddressIsAddedBySearchingAPlaceAndMovingThePin() {
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.08; longitude = 55.14; time = 1 }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(LocationManager::class.java)).simulateLocation(here)
        newUsersFirstAddress()
        assertEquals(LatLng(25.08, 55.14), map(R.id.newMap).cameraPosition.target)
        val search = main.findViewById<EditText>(R.id.searchLocation)
        press(search)
        search.setText("mall")
        Thread.sleep(600)
        idle()
        tap(main.window.decorView, "The Dubai Mall")
        assertEquals(LatLng(25.1975, 55.2796), map(R.id.newMap).cameraPosition.target)
        map(R.id.newMap).moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(25.198, 55.279), 16f))
        tap(main.window.decorView, "Confirm pin")
        val sheet = dialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.formattedAddressField).setText("Villa 12, Downtown")
        press(sheet.findViewById(R.id.imageViewHome))
        tap(sheet, "Save address")
        assertEquals(listOf("My addresses", "Home, Villa 12, Downtown", "Home, Villa 12, Downtown", "New address"), screen())
        assertEquals(LatLng(25.198, 55.279), ServicesModel.instance().locations.single().let { LatLng(it.lat, it.lon) })
    }
}
