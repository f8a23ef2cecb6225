/*
 * Adapts a no-argument cancel handler to a dialog callback, ignoring the dialog passed in.
 */
package com.dravirel.module.presentation.home

import app.dialogs.NokAlertDialog

class ShowClearCartDialogCancelCallback(private val onCancel: () -> Unit) : ((NokAlertDialog) -> Unit) {
    override fun invoke(dialog: NokAlertDialog) {
        onCancel()
    }
}
