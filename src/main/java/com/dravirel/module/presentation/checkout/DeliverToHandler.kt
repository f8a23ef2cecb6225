/*
 * Applies the address the user chose, as pickup or delivery, then refreshes what depends on it:
 * the address bar, the basket when delivery price must be recalculated, and any active promo.
 */
package com.dravirel.module.presentation.checkout

import com.dravirel.module.api.Api
import com.dravirel.module.pojos.AddressObject

internal class DeliverToHandler(private val fragment: CheckoutFragment, private val isPickup: Boolean) :
    (AddressObject) -> Unit {

    override fun invoke(address: AddressObject) {
        // Does nothing if the fragment is no longer usable.
        if (!fragment.isFragmentUnavailable()) {
            if (isPickup) {
                fragment.model.pickupDravirel = address
            } else {
                fragment.model.deliveryDravirel = address
            }
            // Only non-courier services adopt the chosen address as the current one.
            if (!fragment.getActiveService().isCourier) {
                fragment.model.currentAddress = address
            }
            fragment.updateAddressBar()
            if (fragment.model.recalculateDeliveryPrice) {
                fragment.refreshBasket()
            }
            if (fragment.model.promo != null) {
                // A permanent promo is cleared and checked again through the API, and the checkout
                // refreshes when that finishes.
                if (fragment.model.promo!!.isPermanent) {
                    fragment.model.clearPromoCode()
                    Api.instance.checkPermanentPromo(fragment.requireActivity(), true, DeliverToRefreshAction(fragment))
                } else if (fragment.model.promo!!.promoCode != null) {
                    // A code-based promo is reapplied. The code is copied out before clearing so
                    // it can be applied again.
                    val code = fragment.model.promo!!.promoCode!!
                    fragment.model.clearPromoCode()
                    fragment.applyPromoCode(code)
                }
            }
        }
    }
}
