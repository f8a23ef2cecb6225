// Stand-in for Play Core's in-app updates (not served by the registry): the members the splash
// calls. There is no Play Store here, so the update check fails, as it does on a device without one.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What the store says of an update; none is ever found here. */
class AppUpdateInfo

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        override val appUpdateInfo: Task<AppUpdateInfo>
            get() = Tasks.forException(IllegalStateException("The Play Store is not installed"))
    }
}
