package app.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Asks a happy user to rate the app, on its page in the store. */
object AppRatingHelper {
    @JvmStatic
    fun show(activity: Activity) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            // No store app can open the page; skip the prompt.
        }
    }
}
