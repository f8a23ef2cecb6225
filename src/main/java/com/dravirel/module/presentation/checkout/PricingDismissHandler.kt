/*
 * Dismisses the alert captured at construction, not the dialog passed to the callback.
 */
package com.dravirel.module.presentation.checkout

import app.dialogs.NokAlertDialog

internal class PricingDismissHandler(private val alert: NokAlertDialog) :
    (NokAlertDialog) -> Unit {

    override fun invoke(dialog: NokAlertDialog) {
        alert.dismissSafely()
    }
}
