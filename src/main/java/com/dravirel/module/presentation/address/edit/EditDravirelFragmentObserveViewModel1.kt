package com.dravirel.module.presentation.address.edit

import app.address2.EditAddressState

/**
 * Done and Idle both go back (popBackStack). Empty re-enables both buttons, both on the first event and after a
 * failure.
 */
internal fun EditDravirelFragment.observeState(state: EditAddressState) {
    when (state) {

        is EditAddressState.Done -> {
            navController.popBackStack()
        }
        is EditAddressState.Idle -> {
            navController.popBackStack()
        }

        is EditAddressState.Loading -> {
            showProgressBar(state.progressBarState)
        }

        is EditAddressState.Error -> {
            showUiComponent(state.uiComponent, state.type)

        }
        is EditAddressState.Empty -> {
            binding.deleteDravirelButton.isEnabled = true
            binding.saveButton.isEnabled = true

        }
    }
}
