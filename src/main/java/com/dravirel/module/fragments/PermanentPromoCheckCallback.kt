/*
 * Runs after the permanent promo check, posting PermanentPromoRunnable onto the main thread only
 * when the fragment still has a main activity.
 */
package com.dravirel.module.fragments

import app.shop.core.fragments.PermanentPromoRunnable

internal class PermanentPromoCheckCallback(private val fragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.getMainActivity()
        if (activity != null) activity.runOnUiThread(
            PermanentPromoRunnable(
                fragment
            )
        )
    }
}
