/*
 * Launches the chosen gateway by name, using the checkout's current amount due as the charge.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.ui.model.PaymentService

internal class HandlePaymentGatewaySelectedAction(private val fragment: CheckoutFragment) : (String) -> Unit {

    override fun invoke(gatewayName: String) {
        PaymentService.launchPaymentGateway(fragment.requireActivity(), fragment.model.amountDue, gatewayName)
    }
}
