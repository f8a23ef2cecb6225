/*
 * Opens the credit card dialog and hands it a callback that launches the gateway the user picks.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.PaymentService

internal class CreditCardDialogAction(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        PaymentService.creditCardDialog(fragment.requireActivity(), HandlePaymentGatewaySelectedAction(fragment))
    }
}
