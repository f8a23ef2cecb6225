/*
 * Responds to a choice in the payment option list dialog. The dialog is dismissed first, then the
 * chosen option goes to the fragment's payment selection handling.
 */
package com.dravirel.module.presentation.checkout

import app.dialogs.ListAlertDialog
import com.dravirel.module.pojos.PaymentOption

internal class PaymentListSelectionHandler(
    private val alertDialog: ListAlertDialog<PaymentOption>,
    private val fragment: CheckoutFragment,
) : (PaymentOption) -> Unit {

    override fun invoke(option: PaymentOption) {
        alertDialog.dismissSafely()
        fragment.handlePaymentSelection(option)
    }
}
