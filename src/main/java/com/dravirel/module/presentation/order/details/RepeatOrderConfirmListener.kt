/*
 * Dialog callback that ignores the dialog passed in and tells the fragment to proceed with the
 * repeat order.
 */
package com.dravirel.module.presentation.order.details

import app.dialogs.NokAlertDialog

class RepeatOrderConfirmListener(private val fragment: OrderDetailsFragment) : (NokAlertDialog) -> Unit {

    override fun invoke(nokAlertDialog: NokAlertDialog) {
        fragment.proceedWithRepeatOrder()
    }
}
