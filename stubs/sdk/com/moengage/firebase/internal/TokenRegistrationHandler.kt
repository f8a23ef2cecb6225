// Stand-in for the MoEngage Firebase module (not served by the registry): hands a fetched push
// token on to MoEngage.
package com.moengage.firebase.internal

import android.content.Context
import com.google.android.gms.tasks.Task
import com.moengage.firebase.MoEFireBaseHelper

object TokenRegistrationHandler {
    @JvmStatic
    fun processPushToken(context: Context, task: Task<String>) {
        if (!task.isSuccessful) return
        task.result?.let { MoEFireBaseHelper.getInstance().passPushToken(context, it) }
    }
}
