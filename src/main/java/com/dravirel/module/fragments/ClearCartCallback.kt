/*
 * Dialog callback that clears the cart through the model, passing true, then refreshes the basket
 * fragment to show the change.
 */
package com.dravirel.module.fragments

import app.shop.core.fragments.BasketFragment
import app.shop.core.widget.dialog.InfoDialog

internal class ClearCartCallback(private val fragment: BasketFragment) : Function1<InfoDialog, Unit> {
    override fun invoke(`object`: InfoDialog) {
        fragment.model.clearCart(true)
        fragment.refreshBasket()
    }
}
