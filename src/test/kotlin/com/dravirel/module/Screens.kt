package com.dravirel.module

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.home.blocks.ThrottledClickListener
import backend.BackendServer
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.android.volley.CacheDispatcher
import com.android.volley.NetworkDispatcher
import preferences.AppPreferences

/** Whether a call to the backend replacement is under way: an OkHttp call's thread, a Volley dispatcher's or a coroutine worker at work. */
private fun calling() = Thread.getAllStackTraces().keys.any {
    it.state == Thread.State.RUNNABLE && (it.name.startsWith("OkHttp") || it.name.startsWith("DefaultDispatcher-worker") || it is NetworkDispatcher || it is CacheDispatcher)
}

/** Whether the main thread is resting between two runs of its looper, the only time the backend replacement answers (see [splash]). */
@Volatile private var resting = false

private fun rest() {
    resting = true
    Thread.sleep(50)
    resting = false
}

/** Lets the main looper and the calls to the backend replacement run, until the looper has been quiet, with no call under way, for a second (a minute at most, for a busy machine). */
fun idle() {
    var quiet = 0
    for (round in 1..1200) {
        quiet = if (shadowOf(Looper.getMainLooper()).isIdle && !calling()) quiet + 1 else 0
        if (quiet > 20) return
        ShadowLooper.idleMainLooper()
        rest()
    }
}

/** The texts a user sees under [view], in layout order; an image button reads as its description in brackets. */
fun texts(view: View): List<String> =
    if (view.visibility != View.VISIBLE) emptyList()
    else (if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString())
        else if (view is ImageButton) listOf("[" + view.contentDescription + "]") else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

/** The shown text view under [view] showing [text], or null. */
fun find(view: View, text: String): View? = if (view is TextView && view.isShown && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

/** Lets the looper and the calls run until [done] holds (a minute at most), as a user waits before the next tap. */
fun await(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        rest()
    }
}

/** The view under [root] showing [text], once the app shows it. */
fun awaitText(root: View, text: String): View {
    await { find(root, text) != null }
    return find(root, text) ?: error("No \"$text\" shows, among: " + texts(root))
}

/** The window of the newest showing dialog that shows [text], once one does (a minute at most): a dialog may open over another. */
fun dialogShowing(text: String): View {
    fun showing() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && find(it.window!!.decorView, text) != null }
    await { showing() != null }
    return (showing() ?: error("No dialog shows \"$text\"; showing: " + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })).window!!.decorView
}

/** Taps the view under [root] showing [text], or the list row or button holding it. */
fun tap(root: View, text: String) {
    var target = awaitText(root, text)
    while (!target.hasOnClickListeners() && target.parent is View) {
        val list = target.parent as? AdapterView<*>
        if (list != null) {
            val position = list.firstVisiblePosition + list.indexOfChild(target)
            list.performItemClick(target, position, list.getItemIdAtPosition(position))
            return idle()
        }
        target = target.parent as View
    }
    press(target)
}

/** Clicks [view] as a user does, the app's half-second double-tap guard long past. */
fun press(view: View) {
    ThrottledClickListener.lastClickTime = 0
    view.performClick()
    idle()
}

/** From the splash's sign-in choice to the code screen, the code sent to [phone]. */
fun enterPhone(auth: AuthActivity, phone: String) {
    press(auth.findViewById(R.id.loginButton))
    press(auth.findViewById(R.id.phoneBtn))
    (screenOf(auth) as PhoneAuthFragment).binding.apply {
        phoneTie.setText(phone)
        press(verifyPhoneBtn)
    }
}

/** Types [code] digit by digit; the last digit sends it. */
fun enterCode(auth: AuthActivity, code: String) {
    (screenOf(auth) as PhoneOtpFragment).binding.apply {
        listOf(square1, square2, square3, square4, square5, square6).zip(code.toList()).forEach { (square, digit) -> square.setText(digit.toString()) }
    }
    idle()
}

/** Signs in as [phone] with the code the backend sent it. */
fun signInByPhone(auth: AuthActivity, backend: BackendServer, phone: String) {
    enterPhone(auth, phone)
    // The main screen to open is the one the sign-in starts, not one a slow splash started before it.
    while (shadowOf(auth).nextStartedActivity != null) Unit
    await { backend.codeSentTo(phone) != null }
    enterCode(auth, backend.codeSentTo(phone)!!)
}

/** The screen the sign-in navigation shows. */
fun screenOf(auth: AuthActivity) =
    (auth.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** The app from its launcher against [backend], past the splash's questions (the UAE, English) to its browse and sign-in choices. */
fun splash(backend: BackendServer, intent: Intent? = null): AuthActivity {
    // An answer that came before the main thread's work at hand were done would let the app go on
    // at once, inside that work, where a screen misses the step it shows (as a sign-in's Verified).
    backend.answerWhen { resting }
    AppPreferences.put(PreferencesEnums.LOCALURL.key, backend.start())
    AppPreferences.put(PreferencesEnums.LOCAL.key, true)
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
    idle()
    // This host counts as a rooted device or emulator: carry on past the warning.
    for (answer in listOf("Never mind", "United Arab Emirates", "English")) tap(dialogShowing(answer), answer)
    return auth
}

/** The main screen that [auth] started. */
fun mainFrom(auth: AuthActivity): ActivityController<MainActivity> {
    await { shadowOf(auth).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity ?: error("No main screen started")).setup().also { idle() }
}
