/*
 * Flips delivery and pickup mode on the model and checks the matching radio button in the toolbar.
 */
package com.dravirel.module.presentation.home

class OnViewCreated9ToggleAction(private val fragment: HomeFragment) : (() -> Unit) {
    override fun invoke() {
        // False only while the button is checked here, then set back to true.
        fragment.suppressToggle = false
        fragment.model.isDelivery = !fragment.model.isDelivery
        if (fragment.model.isDelivery) fragment.binding.hToolbar.delivery.isChecked = true
        else fragment.binding.hToolbar.pickup.isChecked = true
        fragment.suppressToggle = true
    }
}
