/*
 * Selects the captured payment option on the fragment when invoked, for use as a deferred action.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.pojos.PaymentOption

internal class SelectPaymentOptionAction(
    private val fragment: CheckoutFragment,
    private val item: PaymentOption,
) : () -> Unit {

    override fun invoke() {
        fragment.selectPaymentOption(item)
    }
}
