package app.rating

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Asks a happy user to rate the app, on its page in the store. */
object AppRatingHelper {
    @JvmStatic
    fun show(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
