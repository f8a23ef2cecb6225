/*
 * Places the order with the chosen payment option and selected tip, and no nonce.
 */
package com.dravirel.module.presentation.checkout

internal class PlaceOrderAction(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        // Throws if no payment option has been chosen yet.
        val paymentOption = fragment.model.paymentOption!!
        fragment.placeOrder(paymentOption, CheckoutFragment.getSelectedTip(fragment), null)
    }
}
