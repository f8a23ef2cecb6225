package com.dravirel.module.ui.utils

import android.app.Activity
import com.dravirel.module.ui.model.ViewRouter

/** Screen-side helpers of the network calls. */
object Utils {
    /** Tells the user that the server can't be reached (no connection). */
    @JvmStatic
    fun showNoInternet(activity: Activity) = activity.runOnUiThread { ViewRouter.instance.showSnack(activity, 0) }
}
