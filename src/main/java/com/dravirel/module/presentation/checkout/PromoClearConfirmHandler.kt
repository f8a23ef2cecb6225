/*
 * Removes the promo once the user confirms. It clears the redeemed flag and the code, then
 * refreshes the basket and the promo button.
 */
package com.dravirel.module.presentation.checkout

import app.dialogs.NokAlertDialog

internal class PromoClearConfirmHandler(private val fragment: CheckoutFragment) :
    (NokAlertDialog) -> Unit {

    override fun invoke(dialog: NokAlertDialog) {
        fragment.model.hasPromoCodeRedeemed = false
        fragment.model.clearPromoCode()
        fragment.refreshBasket()
        fragment.updatePromoButton()
    }
}
