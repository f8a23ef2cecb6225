/*
 * Applies an address chosen in the address popup to the home fragment.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.AddressObject

class CheckForDefaultAddressCallback(private val fragment: HomeFragment) : ((AddressObject) -> Unit) {
    override fun invoke(location: AddressObject) {
        // Cleared before selectAddress runs on the chosen address.
        fragment.model.servicesInitialized = false
        fragment.selectAddress(location)
    }
}
