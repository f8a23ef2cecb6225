/*
 * Dialog button callback that dismisses the dialog captured at construction, not the one passed
 * in.
 */
package com.dravirel.module.fragments

import app.shop.core.widget.dialog.InfoDialog

internal class PricingButtonAction(private val alert: InfoDialog) : Function1<InfoDialog, Unit> {
    override fun invoke(`object`: InfoDialog) {
        alert.dismiss()
    }
}
