package app.tasks

import android.app.Activity
import com.dravirel.module.ui.model.ServicesModel

/**
 * What an activity runs after it refilled the basket (a repeated order): the basket is kept on
 * the device, so it is still there at the next start.
 */
class ActivityTasks(private val activity: Activity) {
    fun execute() {
        ServicesModel.instance().saveCartToStorage(activity)
    }
}
