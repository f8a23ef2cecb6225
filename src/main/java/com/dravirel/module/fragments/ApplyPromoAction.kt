/*
 * Posts ApplyPromoRunnable for the checkout fragment onto the main thread, and does nothing when
 * the fragment has no main activity.
 */
package com.dravirel.module.fragments

import app.shop.core.fragments.ApplyPromoRunnable

internal class ApplyPromoAction(private val fragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.getMainActivity()
        if (activity != null) activity.runOnUiThread(ApplyPromoRunnable(fragment))
    }
}
