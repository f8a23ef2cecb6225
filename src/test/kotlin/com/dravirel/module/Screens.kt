package com.dravirel.module

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.home.blocks.ThrottledClickListener
import org.robolectric.shadows.ShadowLooper

/** Lets the main looper and the calls to the backend replacement run. */
fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

/** The texts a user sees under [view], in layout order; an image button reads as its description in brackets. */
fun texts(view: View): List<String> =
    if (view.visibility != View.VISIBLE) emptyList()
    else (if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString())
        else if (view is ImageButton) listOf("[" + view.contentDescription + "]") else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList())

/** The text view under [view] showing [text], or null. */
fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

/** Taps the view under [root] showing [text], or the list row or button holding it. */
fun tap(root: View, text: String) {
    var target = find(root, text)!!
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    press(target)
}

/** Clicks [view] as a user does, the app's half-second double-tap guard long past. */
fun press(view: View) {
    ThrottledClickListener.lastClickTime = 0
    view.performClick()
    idle()
}
