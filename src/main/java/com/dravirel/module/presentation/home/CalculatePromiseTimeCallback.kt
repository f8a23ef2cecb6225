/*
 * Ignores the given difference and asks the home fragment to refresh its delivery time.
 */
package com.dravirel.module.presentation.home

class CalculatePromiseTimeCallback(private val fragment: HomeFragment) : ((Int) -> Unit) {
    override fun invoke(diff: Int) {
        fragment.updateDeliveryTime()
    }
}
