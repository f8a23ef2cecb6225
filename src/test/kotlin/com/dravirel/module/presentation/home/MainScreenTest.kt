package com.dravirel.module.presentation.home

import android.app.Dialog
import android.content.Intent
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import backend.BackendServer
import com.dravirel.module.MainActivity
import com.dravirel.module.await
import com.dravirel.module.dialogShowing
import com.dravirel.module.idle
import com.dravirel.module.mainFrom
import com.dravirel.module.press
import com.dravirel.module.signInByPhone
import com.dravirel.module.splash
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.gms.maps.GoogleMap
import com.ixvadex.barista.R
import com.google.android.gms.maps.SupportMapFragment
import java.nio.file.Paths
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main screen a test opens against the backend replacement, and what it reads there. */
abstract class MainScreenTest {
    protected val backend = BackendServer(Paths.get("stubs/backend/seed.json"), port())

    /** The backend's port: any free one, unless the tests of a class stand for one run of the app against one server. */
    protected open fun port() = 0
    protected lateinit var controller: ActivityController<MainActivity>
    protected val main get() = controller.get()

    /**
     * The main screen of a seeded account ([phone], Sara's unless given), signed in from the start, opening [link] if given;
     * gives the sign-in screen that started it.
     */
    protected fun signIn(link: Intent? = null, phone: String = "+971501234567"): AuthActivity =
        splash(backend, link).also { signInByPhone(it, backend, phone); controller = mainFrom(it) }

    /** The main screen of a new account ([phone]) signed up from the start, the business it is asked first skipped. */
    protected fun signUp(phone: String) {
        val auth = splash(backend).also { signInByPhone(it, backend, phone) }
        tap(dialogShowing("Skip"), "Skip")
        controller = mainFrom(auth)
    }

    /** The main screen a guest reaches from the splash's browse choice. */
    protected fun browse() {
        controller = mainFrom(splash(backend).also { press(it.findViewById(R.id.browseButton)) })
    }

    /** Sara's main screen, her home address chosen, so that home shows the stores delivering there. */
    protected fun signInAtHome() {
        signIn()
        deliverTo("Home")
    }

    /** Picks the saved [address] in home's address popup. */
    protected fun deliverTo(address: String) {
        // The popup lists the saved addresses that the session check brings.
        await { ServicesModel.instance().locations.isNotEmpty() }
        press(main.findViewById(R.id.changeLocationLayout))
        tap(dialogShowing(address), address)
    }

    /** The dialog shown last, once the calls before it have answered and it shows (a minute at most). */
    protected fun dialog(): Dialog {
        idle()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    protected fun screen() = texts(main.window.decorView)

    /** The map [id] of the screen on show. */
    protected fun map(id: Int): GoogleMap {
        val page = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        var map: GoogleMap? = null
        (page.childFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    /**
     * The screen goes away as when the user leaves, so that it no longer hears the app's events; the
     * basket is emptied, as a new install (fresh storage) would find it.
     */
    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy().also { ServicesModel.instance().clearCart(false) }
        backend.stop()
    }
}
