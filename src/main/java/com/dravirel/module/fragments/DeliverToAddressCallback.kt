/*
 * Receives the address picked at checkout and stores it as the pickup or delivery address,
 * depending on the pickup flag. It then refreshes the address text, rebuilds the basket when
 * delivery prices must be recalculated, and re-applies any active promo.
 */
package com.dravirel.module.fragments

import app.shop.core.common.storage.PreferenceStore
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.AddressObject

internal class DeliverToAddressCallback(
    private val fragment: CheckoutFragment,
    private val pickup: Boolean
) : Function1<AddressObject, Unit> {
    override fun invoke(`object`: AddressObject) {
        // All of the work happens only when hideProgress() returns false.
        if (!fragment.hideProgress()) {
            if (pickup) {
                fragment.model.pickupDravirel = `object`
            } else {
                fragment.model.deliveryDravirel = `object`
            }
            fragment.updateAddressText()
            if (fragment.model.recalculateDeliveryPrice) fragment.initializeBasket()
            if (fragment.model.promo != null) {
                // A permanent promo is cleared and re-checked through the API. Otherwise the code
                // is read before the clear and then applied again.
                if (fragment.model.promo.isPermanent) {
                    fragment.model.clearPromoCode()
                    Api.getInstance().checkPermanentPromo(
                        fragment.getMainActivity()!!,
                        true, PermanentPromoCheckCallback(fragment)
                    )
                } else if (fragment.model.promo.promoCode != null) {
                    val promoCode: String = fragment.model.promo.promoCode!!
                    fragment.model.clearPromoCode()
                    fragment.applyPromo(promoCode)
                }
            }
            // One-shot flag: it is reset here, so a later call with the same object does not
            // return to the main view a second time.
            if (`object`.returnToMainView) {
                `object`.returnToMainView = false
                fragment.model.setAsCurrentAddress = `object`
                PreferenceStore.put("returnToMainView", true)
                fragment.returnToMain()
            }
        }
    }
}
