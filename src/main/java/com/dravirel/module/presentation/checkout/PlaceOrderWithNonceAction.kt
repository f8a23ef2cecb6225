/*
 * Places the order with the chosen payment option, the selected tip and the given nonce, which may
 * be null.
 */
package com.dravirel.module.presentation.checkout

internal class PlaceOrderWithNonceAction(
    private val fragment: CheckoutFragment,
    private val nonce: String?,
) : () -> Unit {

    override fun invoke() {
        // Throws if no payment option is set when invoked.
        val paymentOption = fragment.model.paymentOption!!
        fragment.placeOrder(paymentOption, CheckoutFragment.getSelectedTip(fragment), nonce)
    }
}
