/*
 * Launches the payment gateway configured under the chosen name. An unknown name passes a null
 * config, and a fragment without an activity makes the cast throw.
 */
package com.dravirel.module.fragments

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.ui.model.PaymentService

internal class PaymentGatewayCallback(private val fragment: CheckoutFragment) :
    Function1<String, Unit> {
    override fun invoke(`object`: String) {
        val activity = fragment.activity as FragmentActivity
        val paymentConfig = fragment.model.paymentGatewayNames[`object`]
        PaymentService.launchPaymentGateway(activity, paymentConfig)
    }
}
