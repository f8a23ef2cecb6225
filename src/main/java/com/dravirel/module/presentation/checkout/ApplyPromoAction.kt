/*
 * Hands the fragment to a ClearBasketRunnable and runs it on the activity's UI thread.
 */
package com.dravirel.module.presentation.checkout

import app.checkout.ClearBasketRunnable

internal class ApplyPromoAction(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        fragment.mainActivity.runOnUiThread(ClearBasketRunnable(fragment))
    }
}
