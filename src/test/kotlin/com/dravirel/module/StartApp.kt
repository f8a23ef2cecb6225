package com.dravirel.module

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import backend.BackendServer
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import java.io.File
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences

/**
 * The start command (README): the app from its launcher, against the backend replacement, walked
 * as a new user walks it; each screen's texts are printed, the last one saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /** Prints the dialog on screen, then taps the row or button showing [choice]. */
    private fun answer(choice: String) {
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        println("dialog: " + texts(window))
        tap(window, choice)
    }

    @Test
    fun start() {
        val backend = BackendServer(Paths.get("stubs/backend/seed.json"))
        AppPreferences.put(PreferencesEnums.LOCALURL.key, backend.start())
        AppPreferences.put(PreferencesEnums.LOCAL.key, true)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        answer("Never mind")
        answer("United Arab Emirates")
        answer("English")
        println("splash: " + texts(activity.window.decorView))
        activity.findViewById<View>(R.id.browseButton).performClick()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val root = main.window.decorView
        println("home: " + texts(root))
        tap(root, "Downtown Dubai")
        println("screen: " + texts(root))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        backend.stop()
    }
}
