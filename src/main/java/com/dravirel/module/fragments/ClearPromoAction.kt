/*
 * Removes the redeemed promo by clearing its flag and code, then rebuilds the basket and the promo
 * button.
 */
package com.dravirel.module.fragments

internal class ClearPromoAction(private val fragment: CheckoutFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.model.hasPromoCodeRedeemed = false
        fragment.model.clearPromoCode()
        fragment.initializeBasket()
        fragment.updatePromoButton()
    }
}
