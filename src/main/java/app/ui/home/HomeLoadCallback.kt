/*
 * Refreshes a HomeFragment's lists from its model's home page items once loading ends. It then
 * asks EventManager to update the cart and consume the deferred link. onLoaded ignores its data
 * argument, and onRetry repeats the same steps.
 */
package app.ui.home

import services.ServicesLoader.LoadCallback
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem

class HomeLoadCallback(val fragment: HomeFragment) : LoadCallback<Any> {
    override fun onLoaded(data: Any?) {
        // The cast requires homePage.items to be an ArrayList of IListItem at runtime.
        fragment.homePageAdapter.setItems(fragment.model.homePage.items as ArrayList<IListItem>)
        // The search adapter may not exist yet, so it is only filled when present.
        if (fragment.searchAdapter != null) {
            fragment.searchAdapter?.setItems(fragment.model.homePage.items as ArrayList<IListItem>)
        }
        EventManager.getInstance().updateCart()
        EventManager.getInstance().consumeDifferedLink()
    }

    override fun onRetry() {
        fragment.homePageAdapter.setItems(fragment.model.homePage.items as ArrayList<IListItem>)
        if (fragment.searchAdapter != null) {
            fragment.searchAdapter?.setItems(fragment.model.homePage.items as ArrayList<IListItem>)
        }
        EventManager.getInstance().updateCart()
        EventManager.getInstance().consumeDifferedLink()
    }
}
