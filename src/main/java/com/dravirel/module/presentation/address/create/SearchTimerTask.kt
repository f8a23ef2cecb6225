/*
 * Runs on the Timer's background thread once typing pauses. Text of two or more characters becomes
 * an autocomplete event, and an emptied field clears the result list. View changes are posted with
 * runOnUiThread.
 */
package com.dravirel.module.presentation.address.create

import java.util.TimerTask

internal class SearchTimerTask(fragment: CreateDravirelFragment) : TimerTask() {
    private val fragment: CreateDravirelFragment


    override fun run() {
        fragment.requireActivity().runOnUiThread { fragment.hideClearSearch() }
        // A single character matches neither branch, so nothing is sent.
        if (fragment.binding.searchLocation.text.length >= 2) {
            val charSequence = fragment.binding.searchLocation.text.toString()
            synchronized(fragment) {
                fragment.addressViewModel.onEvent(
                    CreateAddressEvent.FindAutocompletePredictions(charSequence)
                )
            }
        } else if (fragment.binding.searchLocation.text.isEmpty()) {
            fragment.viewModelState.searchResultItems.clear()
            fragment.requireActivity().runOnUiThread { fragment.hideAnimationLayout() }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        this.fragment = fragment
    }
}
