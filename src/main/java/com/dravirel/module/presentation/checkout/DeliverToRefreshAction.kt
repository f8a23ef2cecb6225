/*
 * Runs a RefreshRunnable for the fragment on the UI thread, for use as a background callback.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.RefreshRunnable

internal class DeliverToRefreshAction(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().runOnUiThread(RefreshRunnable(fragment))
    }
}
