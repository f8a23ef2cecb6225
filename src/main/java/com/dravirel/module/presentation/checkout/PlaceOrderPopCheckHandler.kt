/*
 * Adapts a plain action into a dialog button callback by running it when tapped.
 */
package com.dravirel.module.presentation.checkout

import app.dialogs.NokAlertDialog

internal class PlaceOrderPopCheckHandler(private val addAction: () -> Unit) :
    (NokAlertDialog) -> Unit {

    override fun invoke(dialog: NokAlertDialog) {
        addAction.invoke()
    }
}
