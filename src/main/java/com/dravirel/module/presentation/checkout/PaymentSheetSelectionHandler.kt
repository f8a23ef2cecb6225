/*
 * Responds to a choice in the payment bottom sheet. The sheet is closed first, then the option is
 * passed to the fragment's payment selection handling.
 */
package com.dravirel.module.presentation.checkout

import app.dialogs.PaymentSheetFragment
import com.dravirel.module.pojos.PaymentOption

internal class PaymentSheetSelectionHandler(
    private val paymentSheet: PaymentSheetFragment,
    private val fragment: CheckoutFragment,
) : (PaymentOption) -> Unit {

    override fun invoke(option: PaymentOption) {
        paymentSheet.dismiss()
        fragment.handlePaymentSelection(option)
    }
}
