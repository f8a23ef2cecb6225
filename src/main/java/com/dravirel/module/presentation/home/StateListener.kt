/*
 * Listens to services loading for the home fragment and runs its work on the UI thread. A state
 * change refreshes the home UI, and dismissal may open the address popup. Both methods return
 * early when the fragment is unavailable.
 */
package com.dravirel.module.presentation.home

import com.ixvadex.barista.R
import services.ServicesLoader

class StateListener(private val fragment: HomeFragment) : ServicesLoader.LoadCallback<Any> {

    override fun onStateChanged(value: Any?) {
        value as Boolean?
        if (fragment.isFragmentUnavailable()) return
        fragment.mainActivity.runOnUiThread { fragment.updateHomeUi() }
    }

    override fun onDismissed() {
        if (fragment.isFragmentUnavailable()) return
        fragment.mainActivity.runOnUiThread {
            // Ask for an address when delivering without a valid or saved one
            if (!fragment.model.isValidAddress && fragment.model.locations.isEmpty() && fragment.model.isDelivery &&
                fragment.resources.getBoolean(R.bool.showAddressesPopupOnStart)
            ) {
                // The chosen address goes to CheckForDefaultAddressCallback, which clears
                // servicesInitialized before selecting that address.
                fragment.router.showAddressPopup(
                    fragment.requireActivity(),
                    R.string.title_select_address,
                    null,
                    false,
                    onSelected = CheckForDefaultAddressCallback(fragment)
                )
            }
        }
    }
}
