/*
 * Formatting of a request's amount with its currency, plus shorthand for hiding or showing a view.
 */
package com.lannotix.fortpaymentsdk.utils

import android.view.View
import java.util.Locale

object Utils {
    /** The request's amount with [decimals] places, and its currency. */
    fun formatAmount(requestMap: Map<String, Any?>, decimals: Int): String =
        String.format(Locale.ENGLISH, "%.${decimals}f %s", (requestMap["amount"] as Number? ?: 0).toDouble(), requestMap["currency"] ?: "")
}

/**
 * GONE also takes the view out of layout, so its neighbours move into the space it held.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
