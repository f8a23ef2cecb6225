/*
 * Refreshes the checkout basket whenever a tip option is picked, whichever option it is.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.TipOption

internal class TipOptionSelectedHandler(private val fragment: CheckoutFragment) :
    (TipOption) -> Unit {

    override fun invoke(option: TipOption) {
        fragment.refreshBasket()
    }
}
