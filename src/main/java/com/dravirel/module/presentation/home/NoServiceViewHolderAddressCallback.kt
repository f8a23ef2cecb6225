/*
 * Selects an address from the no-service row; the cast throws unless the adapter's fragment is a
 * HomeFragment.
 */
package com.dravirel.module.presentation.home

import com.dravirel.module.pojos.AddressObject

class NoServiceViewHolderAddressCallback(private val adapter: HomePageAdapter) : ((AddressObject) -> Unit) {
    override fun invoke(location: AddressObject) {
        (adapter.fragment as HomeFragment).selectAddress(location)
    }
}
