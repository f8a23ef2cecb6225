package serviceload

import com.dravirel.module.ui.model.EventManager

/** What follows a store's catalogue being loaded. */
object ServiceLoad {
    /** Tells the screens which store was loaded, so its grid and items refresh. */
    class Handler {
        fun onServiceLoaded(serviceId: String?) {
            serviceId?.let { EventManager.instance.updateGridItem(it) }
        }
    }
}
