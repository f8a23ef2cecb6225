/*
 * Small View helpers for visibility, Java-callable wrappers, snackbars, keyboard control and
 * timestamp text.
 */
package com.dranebex.ui.utils.extensions

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dranebex.ui.R
import com.google.android.material.snackbar.Snackbar
import java.util.Date

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.hide() {
    // INVISIBLE keeps the view's space in the layout, while remove uses GONE, which frees it.
    visibility = View.INVISIBLE
}

internal fun View.remove() {
    visibility = View.GONE
}

@JvmName("showView")
internal fun show(view: View) = view.show()

@JvmName("removeView")
internal fun remove(view: View) = view.remove()

@JvmName("hideKeyboardOf")
internal fun hideKeyboard(view: View) = view.hideKeyboard()

internal fun View.showSnackbar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()

/** A message that stays, with a retry button. */
internal fun View.showRetrySnackBar(message: String, retry: View.OnClickListener) =
    Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.kus_retry, retry).show()

internal fun View.hideKeyboard() {
    // Uses the view's window token, so any view attached to the window can close the keyboard.
    context.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(windowToken, 0)
}

internal fun View.forceShowKeyboard() {
    // Focus comes first so the forced keyboard has a target view to type into.
    requestFocus()
    context.getSystemService(InputMethodManager::class.java).showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

/**
 * Shows both date and time, formatted for the device's locale, from the date's milliseconds.
 */
internal fun Date.asMessageTimestampText(context: Context): String =
    DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
