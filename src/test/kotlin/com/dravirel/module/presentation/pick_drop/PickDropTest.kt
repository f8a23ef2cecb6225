package com.dravirel.module.presentation.pick_drop

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.find
import com.dravirel.module.idle
import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.google.android.gms.maps.model.LatLng
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.io.File
import java.net.ServerSocket
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Pick and drop (area A12): City Courier's trips between two of Sara's addresses, Home and Office (about 20.9 km apart). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is read from its file as the platform decodes it
class PickDropTest : StoreScreenTest() {
    /** The trip's price is asked of the app's first server, so every test here finds the server there. */
    override fun port() = PORT

    companion object {
        private val PORT = ServerSocket(0).use { it.localPort }
    }

    /** City Courier's trip screen, from Sara's home page. */
    private fun openCourier() {
        // As on a new install, no trip's ends are remembered.
        ServicesModel.instance().apply { pickupDravirel = null; deliveryDravirel = null }
        signInAtHome()
        // The stores near Home go by in a row, the courier last.
        val stores = generateSequence(find(main.window.decorView, "Green Grocer")) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        stores.scrollToPosition(stores.adapter!!.itemCount - 1)
        idle()
        tap(main.window.decorView, "City Courier")
        assertEquals(R.id.pickDropFragment, main.navController.currentDestination!!.id)
    }

    /** Picks [address] from the address book for the row showing [row]. */
    private fun pick(row: String, address: String) {
        tap(main.window.decorView, row)
        tap(dialog().window!!.decorView, address)
    }

    /** The trip from Home to Office confirmed: the details sheet on show. */
    private fun openDetails(): View {
        openCourier()
        pick("Select pick up location", "Home")
        pick("Select drop off location", "Office")
        tap(main.window.decorView, "Confirm")
        return dialog().window!!.decorView
    }

    /**
     * The trip from Home to Office is priced by the server (AED 10.00 and AED 2.00 a km); a photo
     * taken with the camera is uploaded and kept by the server, a note and the consent given, and
     * checkout charges the trip's price as its delivery, with which the order is placed.
     */
    @Test
    fun aTripWithAPhotoIsPricedAndCheckedOut() {
        val sheet = openDetails()
        assertTrue(screen().containsAll(listOf("Home", "Office", "20.9 km", "42 min", "AED 51.82")))
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        tap(sheet, "Add a photo")
        press(dialog().findViewById(R.id.image))
        // The camera saves its photo where the app asked, and returns.
        File(Utilities.currentPhotoPath!!).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        tap(dialog().window!!.decorView, "Submit")
        val photo = PickDropFragment.imageUrl!!
        assertTrue(URL(photo).readBytes().isNotEmpty())
        sheet.findViewById<EditText>(R.id.notes).setText("Two boxes for Omar")
        tap(sheet, "I confirm the parcel holds nothing unsafe or forbidden")
        tap(sheet, "Confirm")
        assertEquals(R.id.checkoutFragment, main.navController.currentDestination!!.id)
        assertEquals(photo, ServicesModel.instance().orderImage)
        val summary = screen().let { it.subList(it.indexOf("Order summary") + 1, it.indexOf("Add promo code")) }
        assertEquals(listOf("1", "Single trip", "AED 0.00", "Delivery", "AED 51.82", "Total", "AED 51.82"), summary)
        choose(R.id.paymentBar, "Cash on delivery")
        press(main.findViewById(R.id.confirmButton))
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
    }

    /** No price is asked for, nor a trip offered, until both ends are picked; there and back costs the way twice over the base fare. */
    @Test
    fun aTripNeedsBothAddressesAndCostsMoreThereAndBack() {
        openCourier()
        pick("Select pick up location", "Home")
        assertFalse(main.findViewById<View>(R.id.tripTypeLayout).isShown)
        assertFalse("Confirm" in screen())
        assertFalse("getDynamicDeliveryCharge" in backend.calls())
        pick("Select drop off location", "Office")
        assertTrue("AED 51.82" in screen())
        press(main.findViewById(R.id.tripType))
        assertTrue(screen().containsAll(listOf("41.8 km", "AED 93.64")))
    }

    /**
     * The address popup offers what its callers ask: the device's location for a trip's
     * pickup, and a new address (home's no-service row), which opens the new-address screen.
     */
    @Test
    fun thePopupOffersTheCurrentLocationAndANewAddress() {
        openCourier()
        ServicesModel.instance().currentLocation = LatLng(25.19, 55.27)
        pick("Select pick up location", "Current location")
        assertEquals(25.19, ServicesModel.instance().pickupDravirel!!.lat, 0.0)
        ViewRouter.instance.showAddressPopup(main, R.string.select_an_address, null, false, true)
        tap(dialog().window!!.decorView, "New address")
        assertEquals(R.id.createDravirelFragment, main.navController.currentDestination!!.id)
    }

    /** The details need the consent, then a note, before checkout opens. */
    @Test
    fun theDetailsNeedConsentAndANote() {
        val sheet = openDetails()
        sheet.findViewById<EditText>(R.id.notes).setText("Two boxes for Omar")
        tap(sheet, "Confirm")
        assertEquals("Must accept consent", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.notes).setText("")
        tap(sheet, "I confirm the parcel holds nothing unsafe or forbidden")
        tap(sheet, "Confirm")
        assertTrue("Please write a note for the driver" in texts(main.window.decorView))
        assertEquals(R.id.pickDropFragment, main.navController.currentDestination!!.id)
        // The sheet recreated after a rotation has no trip, and closes.
        controller.recreate()
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is DetailsSheet })
    }
}
