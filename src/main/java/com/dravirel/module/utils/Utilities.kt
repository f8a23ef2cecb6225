package com.dravirel.module.utils

import android.content.res.Resources
import android.text.Spanned
import android.util.Log
import androidx.core.text.HtmlCompat

class Utilities {
    companion object {
        /** The signed-in user's token for the server; null or empty when nobody is signed in. */
        @JvmStatic
        var jwtToken: String? = null

        @JvmStatic
        val screenWidth: Int
            get() = Resources.getSystem().displayMetrics.widthPixels

        @JvmStatic
        val screenHeight: Int
            get() = Resources.getSystem().displayMetrics.heightPixels

        /** Debug logging (Timber, App Center) is on where the device logs the app's tag at debug level. */
        @JvmStatic
        fun isLoggingEnabled(): Boolean = Log.isLoggable("Marketplace", Log.DEBUG)

        @JvmStatic
        fun isLoggedIn(): Boolean = !jwtToken.isNullOrEmpty()

        @JvmStatic
        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

        @JvmStatic
        fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

        @JvmStatic
        fun hasValue(text: String?): Boolean = !text.isNullOrBlank()

        @JvmStatic
        fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
